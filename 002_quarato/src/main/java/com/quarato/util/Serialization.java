/*
 * Wraps standard Java serialization to and from a file given by path or picked through an AWT
 * FileDialog or a Swing JFileChooser. The dialog variants only choose the path and then delegate
 * to serializeObject or deserializeObject. On a cancelled dialog, saves write nothing and loads
 * return null.
 */
package com.quarato.util;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;

/**
 * Writes and reads objects with Java serialization, to a file named by the caller
 * or picked by the user in a dialog (a cancelled choice does nothing).
 */
public class Serialization {

	public static void serializeObject(String fileName, Object object) throws IOException {
		FileOutputStream file = new FileOutputStream(fileName);
		try {
			// Creating the object stream writes its header to the file at once.
			ObjectOutputStream output = new ObjectOutputStream(file);
			output.writeObject(object);
			// Closing the object stream flushes its buffered data; the finally below still closes
			// the file if writing threw.
			output.close();
		} finally {
			file.close();
		}
	}

	public static Object deserializeObject(String fileName) throws IOException, ClassNotFoundException {
		FileInputStream file = new FileInputStream(fileName);
		try {
			ObjectInputStream input = new ObjectInputStream(file);
			// readObject needs the stored object's class on the classpath, else it throws
			// ClassNotFoundException; the file is closed by finally either way.
			Object object = input.readObject();
			input.close();
			return object;
		} finally {
			file.close();
		}
	}

	public static void serializeObjectAWTWizard(Frame parent, Object object) throws IOException {
		// A null name means the dialog was cancelled, so nothing is written.
		String fileName = chooseAWTFile(parent, FileDialog.SAVE);
		if (fileName != null) {
			serializeObject(fileName, object);
		}
	}

	public static void serializeObjectSwingWizard(Component parent, Object object) throws IOException {
		JFileChooser chooser = new JFileChooser();
		// Only an approved choice is saved; cancel or error leaves things untouched.
		if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			serializeObject(chooser.getSelectedFile().getPath(), object);
		}
	}

	public static Object deserializeObjectAWTWizard(Frame parent) throws IOException, ClassNotFoundException {
		String fileName = chooseAWTFile(parent, FileDialog.LOAD);
		// A cancelled dialog and a stored null object both return null, so callers cannot tell
		// them apart.
		return fileName == null ? null : deserializeObject(fileName);
	}

	public static Object deserializeObjectSwingWizard(Component parent) throws IOException, ClassNotFoundException {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			return deserializeObject(chooser.getSelectedFile().getPath());
		}
		// Reached on cancel or error of the chooser.
		return null;
	}

	private static String chooseAWTFile(Frame parent, int mode) {
		FileDialog dialog = new FileDialog(parent, "Serialization", mode);
		// FileDialog is modal, so this blocks until the user picks or cancels.
		dialog.setVisible(true);
		// getFile is null when the user cancelled.
		if (dialog.getFile() == null) {
			return null;
		}
		// The path is built by plain concatenation of the directory and the name, exactly as the
		// dialog returns them.
		return dialog.getDirectory() + dialog.getFile();
	}
}
