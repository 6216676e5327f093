/*
 * Drives the Study vocabulary window through its Swing components. The first four tests build it
 * on the event thread against a Study.ser in the working directory, then type, click and read
 * labels. The last test runs it in its own folder as a separate program and checks what closing
 * saves. As the assertions show, text field 0 takes typed letters and fields 1 and 2 hold the
 * English and Portuguese words. Label 8 shows the current word's zero-based position, and buttons
 * 0 to 3 act as insert, remove, previous and next. Each test first deletes or rewrites Study.ser,
 * so the window starts from a known list.
 */
package com.quarato.study;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.onEdt;
import static com.quarato.TestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarato.TestSupport;
import com.quarato.util.Serialization;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class StudyTest {

	/**
	 * Builds a Word for the lists the tests serialize into Study.ser before the window loads it.
	 */
	private static Word word(String english, String portuguese) {
		Word word = new Word();
		word.setEnglishWord(english);
		word.setPortugueseWord(portuguese);
		return word;
	}

	@Test
	public void cadastroInsertsRemovesAndStepsRound() throws Exception {
		new File("Study.ser").delete();
		// A one-element array lets the lambda run on the event thread hand the new window back to
		// the test.
		final Study[] study = new Study[1];
		onEdt(() -> study[0] = new Study());
		final JTextField english = (JTextField) TestSupport.find(study[0], JTextField.class).get(1);
		final JTextField portuguese = (JTextField) TestSupport.find(study[0], JTextField.class).get(2);
		final JLabel number = (JLabel) TestSupport.find(study[0], JLabel.class).get(8);
		final ArrayList buttons = (ArrayList) TestSupport.find(study[0], JButton.class);
		onEdt(() -> {
			english.setText("cat");
			portuguese.setText("gato");
			((JButton) buttons.get(0)).doClick();
			english.setText("dog");
			portuguese.setText("cachorro");
			((JButton) buttons.get(0)).doClick();
			english.setText("sun");
			portuguese.setText("sol");
			((JButton) buttons.get(0)).doClick();
		});
		// Each insert shows the new word's position, so after cat, dog and sun the label reads 2.
		assertEquals("2", number.getText());
		// Next from position 2 of three wraps round to 0.
		onEdt(() -> ((JButton) buttons.get(3)).doClick());
		assertEquals("0", number.getText());
		assertEquals("cat", english.getText());
		// Previous from 0 wraps round to the last position, 2.
		onEdt(() -> ((JButton) buttons.get(2)).doClick());
		assertEquals("2", number.getText());
		assertEquals("sol", portuguese.getText());
		// Removing sun at 2 leaves two words and shows dog at 1.
		onEdt(() -> ((JButton) buttons.get(1)).doClick());
		assertEquals("1", number.getText());
		assertEquals("dog", english.getText());
		// With two words left, next from 1 wraps to 0.
		onEdt(() -> ((JButton) buttons.get(3)).doClick());
		assertEquals("0", number.getText());
		assertEquals("gato", portuguese.getText());
		onEdt(() -> study[0].dispose());
	}

	@Test
	public void insertAfterARestartNumbersTheNewWordAndRemoveRemovesIt() throws Exception {
		ArrayList words = new ArrayList();
		words.add(word("house", "casa"));
		words.add(word("dog", "cachorro"));
		Serialization.serializeObject("Study.ser", words);
		final Study[] study = new Study[1];
		onEdt(() -> study[0] = new Study());
		final JTextField english = (JTextField) TestSupport.find(study[0], JTextField.class).get(1);
		final JTextField portuguese = (JTextField) TestSupport.find(study[0], JTextField.class).get(2);
		final JLabel number = (JLabel) TestSupport.find(study[0], JLabel.class).get(8);
		final ArrayList buttons = (ArrayList) TestSupport.find(study[0], JButton.class);
		onEdt(() -> {
			english.setText("cat");
			portuguese.setText("gato");
			((JButton) buttons.get(0)).doClick();
		});
		// The two loaded words fill positions 0 and 1, so the inserted cat gets 2.
		assertEquals("2", number.getText());
		onEdt(() -> ((JButton) buttons.get(1)).doClick());
		assertEquals("1", number.getText());
		assertEquals("dog", english.getText());
		// Próxima wraps round from dog to house: the two loaded words are all that is left
		onEdt(() -> ((JButton) buttons.get(3)).doClick());
		assertEquals("0", number.getText());
		assertEquals("house", english.getText());
		onEdt(() -> study[0].dispose());
	}

	@Test
	public void estudoScoresTheLettersTypedAndKeepsTheRecord() throws Exception {
		ArrayList words = new ArrayList();
		words.add(word("cat", "gato"));
		words.add(word("do", "fazer"));
		Serialization.serializeObject("Study.ser", words);
		final Study[] study = new Study[1];
		onEdt(() -> study[0] = new Study());
		final JTextField typed = (JTextField) TestSupport.find(study[0], JTextField.class).get(0);
		// The window's text starts with the Portuguese word to translate.
		String texts = TestSupport.texts(study[0].getContentPane());
		assertTrue(texts, texts.startsWith("gato\n"));

		// The stray x costs one point, so cat, worth 10, scores 9. The record stays 0 until the
		// round ends, and fazer comes up next.
		type(typed, "cxat");
		texts = TestSupport.texts(study[0].getContentPane());
		assertTrue(texts, texts.startsWith("fazer\nAcertou\n\n"));
		assertTrue(texts, texts.contains("\nParabéns! gato é cat\nPontos: 9\nValendo: 10\nRecorde: 0\n"));

		// The letters typed so far are shown on their own line.
		type(typed, "d");
		assertTrue(TestSupport.texts(study[0].getContentPane()).contains("\nd\n"));
		type(typed, "o");
		texts = TestSupport.texts(study[0].getContentPane());
		// Ending the last word wraps back to gato. The record becomes 19, matching the 9 and 10
		// the two words scored, while the points shown are back to 0.
		assertTrue(texts, texts.startsWith("gato\nAcertou\n\n"));
		assertTrue(texts, texts.contains("\nParabéns! fazer é do\nPontos: 0\nValendo: 10\nRecorde: 19\n"));
		onEdt(() -> study[0].dispose());
	}

	@Test
	public void anEmptyStartStudiesTheFirstWordInsertedAndSurvivesEmptyListsWordsAndRemovals() throws Exception {
		new File("Study.ser").delete();
		final Study[] study = new Study[1];
		onEdt(() -> study[0] = new Study());
		final JTextField typed = (JTextField) TestSupport.find(study[0], JTextField.class).get(0);
		final JTextField english = (JTextField) TestSupport.find(study[0], JTextField.class).get(1);
		final JTextField portuguese = (JTextField) TestSupport.find(study[0], JTextField.class).get(2);
		final JLabel number = (JLabel) TestSupport.find(study[0], JLabel.class).get(8);
		final ArrayList buttons = (ArrayList) TestSupport.find(study[0], JButton.class);
		// With no words, typing and stepping leave the position at -1 rather than throwing.
		type(typed, "x");
		onEdt(() -> ((JButton) buttons.get(3)).doClick());
		assertEquals("-1", number.getText());
		onEdt(() -> ((JButton) buttons.get(2)).doClick());
		assertEquals("-1", number.getText());

		// a word with no English is ended by any key
		onEdt(() -> {
			english.setText("");
			portuguese.setText("nada");
			((JButton) buttons.get(0)).doClick();
		});
		assertTrue(TestSupport.texts(study[0].getContentPane()).startsWith("nada\n"));
		type(typed, "x");
		assertTrue(TestSupport.texts(study[0].getContentPane()).contains("\nParabéns! nada é \n"));

		// dog, the word being studied, is removed: ending it goes back to the first word
		onEdt(() -> {
			english.setText("dog");
			portuguese.setText("cachorro");
			((JButton) buttons.get(0)).doClick();
		});
		// After this key cachorro is on screen, so the remove below takes the word being studied.
		type(typed, "x");
		assertTrue(TestSupport.texts(study[0].getContentPane()).startsWith("cachorro\n"));
		onEdt(() -> ((JButton) buttons.get(1)).doClick());
		type(typed, "dog");
		String texts = TestSupport.texts(study[0].getContentPane());
		assertTrue(texts, texts.startsWith("nada\nAcertou\n"));
		assertTrue(texts, texts.contains("\nParabéns! cachorro é dog\n"));
		onEdt(() -> study[0].dispose());
	}

	/**
	 * Sends each character as a bare KEY_PRESSED event with VK_UNDEFINED. Swing inserts text only
	 * on KEY_TYPED, so these events reach only the window's own key handling, and Study has to
	 * take the character from the press.
	 */
	private static void type(final JTextField field, String keys) throws Exception {
		for (int i = 0; i < keys.length(); i++) {
			final char key = keys.charAt(i);
			onEdt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, key)));
		}
	}

	@Test
	public void closingSavesTheWordsAndADatedCopyThatTheNextStartLoads() throws Exception {
		File folder = folder("study");
		ArrayList words = new ArrayList();
		words.add(word("house", "casa"));
		Serialization.serializeObject(new File(folder, "Study.ser").getPath(), words);
		// Dating the file to the epoch lets the check below prove that closing rewrote it.
		new File(folder, "Study.ser").setLastModified(0);

		// The program runs in its own process in folder, launched through WindowCloser with Study
		// as its argument. Its output must contain casa on a line of its own.
		TestSupport.Result result = run(folder, "", "com.quarato.WindowCloser", "com.quarato.study.Study");
		assertEquals(result.output, 0, result.exitCode);
		assertTrue(result.output, result.output.contains("\ncasa\n"));
		assertTrue(new File(folder, "Study.ser").lastModified() > 0);
		// Closing also writes exactly one timestamped copy, named
		// year-month-day_hour-minute-second_Study.ser, that holds the same list.
		String[] dated = folder.list((dir, name) -> name.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d_Study.ser"));
		assertEquals(1, dated.length);
		ArrayList saved = (ArrayList) Serialization.deserializeObject(new File(folder, dated[0]).getPath());
		assertEquals("house", ((Word) saved.get(0)).getEnglishWord());
		assertEquals("casa", ((Word) saved.get(0)).getPortugueseWord());
	}
}
