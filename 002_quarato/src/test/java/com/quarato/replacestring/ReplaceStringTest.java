/*
 * Drives the ReplaceString window from the test thread, as a user would. Menu clicks are queued on
 * the event thread, and dialogs and file choosers are found by polling the open windows. The test
 * loads three files, refuses a duplicate, opens two of them in internal frames, and replaces a
 * string in all of them. It then tries an empty search text and saves into another folder,
 * checking that the source files are unchanged.
 */
package com.quarato.replacestring;

import static com.quarato.TestSupport.answerDialog;
import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.onEdt;
import static com.quarato.TestSupport.read;
import static com.quarato.TestSupport.waitFor;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarato.TestSupport;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ReplaceStringTest {

	/**
	 * Set on the event thread, then read from the test thread once onEdt has returned.
	 */
	private ReplaceString window;

	@Test
	public void selectsShowsReplacesAndSavesTheFiles() throws Exception {
		File folder = folder("replacestring");
		final File one = write(folder, "one.txt", "foo bar foo\n");
		final File two = write(folder, "two.txt", "a foo b\n");
		final File empty = write(folder, "empty.txt", "");
		final File saved = new File(folder, "saved");
		saved.mkdir();
		onEdt(() -> {
			window = new ReplaceString();
			window.setSize(600, 400);
			window.setVisible(true);
		});
		// Saving stays disabled until files are loaded.
		assertFalse(item("Save Files").isEnabled());

		click(item("Select Files"));
		choose(one, empty, two);
		// Files are read asynchronously, so the list model is polled. Entries keep the order
		// chosen, and document(1) is later the empty file.
		waitFor("the documents read", () -> window.documentsListModel.size() == 3);
		assertEquals("one.txt", window.documentsListModel.get(0));
		assertTrue(item("Replace Strings").isEnabled() && item("Save Files").isEnabled());

		click(item("Select Files"));
		choose(one);
		// Choosing a file that is already loaded opens a warning instead of adding it, so the list
		// stays at three.
		String warning = answerDialog(null);
		assertTrue(warning, warning.contains("The Following files are already readed:\none.txt\n"));
		assertEquals(3, window.documentsListModel.size());

		onEdt(() -> window.documentsList.setSelectedIndices(new int[] { 0, 1 }));
		assertTrue(item("Show Selected Files").isEnabled());
		click(item("Show Selected Files"));
		// An empty task queued after the click runs only after the click's work, so the frames
		// exist before they are counted.
		onEdt(() -> { });
		assertEquals(2, window.desktop.getAllFrames().length);
		onEdt(() -> window.documentsList.clearSelection());
		// Show Selected Files is enabled only while something is selected.
		assertFalse(item("Show Selected Files").isEnabled());

		click(item("Replace Strings"));
		// Two prompts, the text to find and then its replacement, are followed by a result
		// message. The 3 is two replacements in one.txt, one in two.txt and none in the empty
		// file.
		answerDialog("foo");
		answerDialog("baz");
		assertTrue(answerDialog(null).contains("Number of Replaces = 3"));
		assertEquals("baz bar baz\n", document(0).getContent().toString());
		assertEquals("", document(1).getContent().toString());
		assertEquals("a baz b\n", document(2).getContent().toString());

		click(item("Replace Strings"));
		// An empty search text is refused with a message, but only after both prompts have been
		// answered.
		answerDialog("");
		answerDialog("x");
		assertTrue(answerDialog(null).contains("No String informed for replacement"));

		click(item("Save Files"));
		choose(saved);
		// Saving runs asynchronously, so the test waits for the last file and then pauses to let
		// its write finish.
		waitFor("the saved files", () -> new File(saved, "two.txt").exists());
		Thread.sleep(500);
		assertEquals("baz bar baz\n", read(new File(saved, "one.txt")));
		assertEquals("a baz b\n", read(new File(saved, "two.txt")));
		// Files are written into the chosen folder, and the originals keep their text.
		assertEquals("foo bar foo\n", read(one));
		onEdt(() -> window.dispose());
	}

	private InternalDocument document(int index) {
		// Reaches the loaded documents through the window's select-action response, in the order
		// they were read.
		return (InternalDocument) window.selectActionResponse.getInternalDocuments().get(index);
	}

	/**
	 * Searches every menu for an item with exactly this label, and returns null if none has it.
	 */
	private JMenuItem item(String text) {
		for (int i = 0; i < window.mainMenu.getMenuCount(); i++) {
			for (int j = 0; j < window.mainMenu.getMenu(i).getItemCount(); j++) {
				if (text.equals(window.mainMenu.getMenu(i).getItem(j).getText())) {
					return window.mainMenu.getMenu(i).getItem(j);
				}
			}
		}
		return null;
	}

	private static void click(final JMenuItem item) {
		// Uses invokeLater rather than invokeAndWait: the click may open a modal dialog, and
		// doClick does not return until that dialog closes. Waiting here would block the test
		// thread that must answer the dialog.
		SwingUtilities.invokeLater(() -> item.doClick());
	}

	/** Picks the files in the file chooser that is showing, as its user would. */
	private static void choose(final File... files) throws Exception {
		// A file chooser sits inside a JDialog, so the poll looks for a showing dialog that
		// contains one.
		final JFileChooser[] chooser = new JFileChooser[1];
		waitFor("a file chooser", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i] instanceof JDialog && windows[i].isShowing()
						&& TestSupport.find((JDialog) windows[i], JFileChooser.class).size() > 0) {
					chooser[0] = (JFileChooser) TestSupport.find((JDialog) windows[i], JFileChooser.class).get(0);
					return true;
				}
			}
			return false;
		});
		onEdt(() -> {
			// A chooser without multi-selection takes only the first file.
			if (chooser[0].isMultiSelectionEnabled()) {
				chooser[0].setSelectedFiles(files);
			} else {
				chooser[0].setSelectedFile(files[0]);
			}
			// approveSelection closes the chooser with the chosen files, as its approve button
			// would.
			chooser[0].approveSelection();
		});
	}
}
