package com.quarato;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Helpers of the tests: folders under the working directory (target/test-work),
 * programs started in a JVM of their own, and Swing windows driven on the event thread.
 */
public class TestSupport {

	/** A new empty folder under the working directory. */
	public static File folder(String name) throws IOException {
		// The name is relative to the working directory. Anything already there is deleted first,
		// so every test starts empty.
		File folder = new File(name).getAbsoluteFile();
		delete(folder);
		assertTrue(folder.mkdirs());
		return folder;
	}

	/**
	 * Children go first because File.delete removes only empty folders. listFiles gives null for a
	 * plain file or a missing path.
	 */
	private static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	public static File write(File folder, String name, String content) throws IOException {
		File file = new File(folder, name);
		// This lets names like "first/sub/moved.txt" create their folders.
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(content);
		writer.close();
		return file;
	}

	public static String read(File file) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/** Runs java with the test classpath in the folder, with that standard input; returns what it printed. */
	public static Result run(File folder, String input, String... arguments) throws Exception {
		List command = new ArrayList();
		// The child uses the same JVM and classpath as the test.
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-Dfile.encoding=UTF-8");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		for (int i = 0; i < arguments.length; i++) {
			command.add(arguments[i]);
		}
		// stderr is merged into stdout, so error messages appear in Result.output too.
		ProcessBuilder builder = new ProcessBuilder(command).directory(folder).redirectErrorStream(true);
		Process process = builder.start();
		OutputStream stdin = process.getOutputStream();
		stdin.write(input.getBytes("UTF-8"));
		// Closing stdin gives the program end-of-input after the given text.
		stdin.close();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream stdout = process.getInputStream();
		byte[] buffer = new byte[4096];
		int read;
		// The output is drained before waiting, so the child never blocks on a full pipe.
		while ((read = stdout.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
		if (!process.waitFor(180, TimeUnit.SECONDS)) {
			process.destroyForcibly();
			fail("Timed out: " + command);
		}
		return new Result(process.exitValue(), output.toString("UTF-8"));
	}

	public static class Result {
		public final int exitCode;
		public final String output;

		Result(int exitCode, String output) {
			this.exitCode = exitCode;
			this.output = output;
		}
	}

	/**
	 * Blocks until the runnable has run on the event thread. It must not be called from that
	 * thread.
	 */
	public static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	public static void waitFor(String what, BooleanSupplier condition) throws Exception {
		// Polls the condition every 50 ms on the calling thread and fails after 30 seconds.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	/** Every component of that class in the container, in the order they were added. */
	public static List find(Container container, Class type) {
		// Depth-first: each component comes right before its own children.
		List found = new ArrayList();
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (type.isInstance(components[i])) {
				found.add(components[i]);
			}
			if (components[i] instanceof Container) {
				found.addAll(find((Container) components[i], type));
			}
		}
		return found;
	}

	/** The texts of the labels and text components of the window, a line each. */
	public static String texts(Container container) {
		StringBuffer texts = new StringBuffer();
		// All labels come first, then all text components, not interleaved in window order.
		List labels = find(container, JLabel.class);
		for (int i = 0; i < labels.size(); i++) {
			texts.append(((JLabel) labels.get(i)).getText()).append("\n");
		}
		List fields = find(container, JTextComponent.class);
		for (int i = 0; i < fields.size(); i++) {
			texts.append(((JTextComponent) fields.get(i)).getText()).append("\n");
		}
		return texts.toString();
	}

	/**
	 * Waits for a dialog, types the answer into its text field (if any),
	 * presses its first button and returns its texts.
	 */
	public static String answerDialog(final String answer) throws Exception {
		final JDialog[] dialog = new JDialog[1];
		waitFor("a dialog", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				// The first showing dialog is taken, so only one dialog should be open at a time.
				if (windows[i] instanceof JDialog && windows[i].isShowing()) {
					dialog[0] = (JDialog) windows[i];
					return true;
				}
			}
			return false;
		});
		final String[] texts = new String[1];
		onEdt(() -> {
			List fields = find(dialog[0].getContentPane(), JTextComponent.class);
			// A null answer leaves the text field as it is, for message dialogs.
			if (answer != null && fields.size() > 0) {
				((JTextComponent) fields.get(0)).setText(answer);
			}
			// The texts are read after the answer is typed and before the first button, in
			// depth-first order, is pressed.
			texts[0] = texts(dialog[0].getContentPane());
			((AbstractButton) find(dialog[0].getContentPane(), AbstractButton.class).get(0)).doClick();
		});
		// Waiting for the close keeps the next call from finding the same dialog.
		waitFor("the dialog to close", () -> !dialog[0].isShowing());
		return texts[0];
	}
}
