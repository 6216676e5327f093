/*
 * Points user.dir at a folder of mixed files, starts TextBrowser on the event thread and steps
 * through the listed files with its combo box and arrow buttons. Only alpha.txt and beta.v2.TXT
 * get listed. So the filter takes a .txt ending in any case and leaves out .txt.bak, .md and the
 * dot-prefixed file. The frame title, which starts as No File, and the pane text must follow each
 * selection.
 */
package com.quarato.textbrowser;

import static com.quarato.TestSupport.find;
import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.onEdt;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextPane;

import org.junit.Test;

public class TextBrowserTest {

	@Test
	public void comboAndArrowsLoadTheTextFilesGoingRound() throws Exception {
		File folder = folder("textbrowser");
		write(folder, "alpha.txt", "first file\n");
		write(folder, "beta.v2.TXT", "second file\n");
		write(folder, "gamma.txt.bak", "a backup\n");
		write(folder, "notes.md", "not a text file\n");
		write(folder, ".hidden.txt", "hidden\n");
		String userDir = System.getProperty("user.dir");
		// TextBrowser reads the folder to list from user.dir while main runs, and the property is
		// restored right after.
		System.setProperty("user.dir", folder.getPath());
		try {
			onEdt(() -> TextBrowser.main(new String[0]));
		} finally {
			System.setProperty("user.dir", userDir);
		}
		JFrame browser = null;
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i].isShowing() && "No File".equals(frames[i].getTitle())) {
				browser = (JFrame) frames[i];
			}
		}
		final JFrame frame = browser;
		final JComboBox combo = (JComboBox) find(frame, JComboBox.class).get(0);
		final JTextPane pane = (JTextPane) find(frame, JTextPane.class).get(0);
		final JButton next = button(frame, ">");
		final JButton previous = button(frame, "<");
		assertEquals(2, combo.getItemCount());
		// The listing order isn't assumed, so the expected names are taken from the combo itself.
		String first = combo.getItemAt(0).toString();
		String second = combo.getItemAt(1).toString();
		assertTrue(first + second, (first + second).contains("beta.v2.TXT"));

		onEdt(() -> next.doClick());
		// An empty event-thread task lets the load queued by the click finish before the checks.
		onEdt(() -> { });
		assertEquals(first, frame.getTitle());
		assertEquals(read(first), pane.getText());

		// With two files, two more nexts wrap back to the first.
		onEdt(() -> next.doClick());
		onEdt(() -> next.doClick());
		onEdt(() -> { });
		assertEquals(first, frame.getTitle());

		onEdt(() -> previous.doClick());
		onEdt(() -> { });
		assertEquals(second, frame.getTitle());
		assertEquals(read(second), pane.getText());

		onEdt(() -> combo.setSelectedIndex(0));
		onEdt(() -> { });
		assertEquals(first, frame.getTitle());
		assertEquals(read(first), pane.getText());
		onEdt(() -> frame.dispose());
	}

	/**
	 * Returns the first button whose label matches exactly, or null if none does.
	 */
	private static JButton button(JFrame frame, String text) {
		for (Object button : find(frame, JButton.class)) {
			if (text.equals(((JButton) button).getText())) {
				return (JButton) button;
			}
		}
		return null;
	}

	/**
	 * The pane is expected to hold the file's text with CRLF line ends.
	 */
	private static String read(String fileName) throws Exception {
		return com.quarato.TestSupport.read(new File(fileName)).replace("\n", "\r\n");
	}
}
