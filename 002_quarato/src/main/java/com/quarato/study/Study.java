/*
 * Runs a full-screen Swing window for drilling English translations of Portuguese words, with a
 * study tab and a tab for entering the words. The word list is read from Study.ser before the
 * panels are built. When the window closes, the list is written back along with a dated copy. In
 * the study tab each key press is checked against the next letter of the English answer, and a
 * finished word adds its remaining points to a running total. After a full pass through the list,
 * that total can become the new record. The entry tab keeps its own cursor, separate from the word
 * being studied.
 */
package com.quarato.study;

import com.quarato.util.ExceptionSupport;
import com.quarato.util.FileSupport;
import com.quarato.util.Serialization;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class Study extends JFrame {

	private static final long		serialVersionUID	= 1L;

	/**
	 * Shared by both tabs and replaced as a whole by loadWords, so it must be filled before the
	 * constructor reads studyCursor.
	 */
	private ArrayList<Word>			words				= new ArrayList<Word>();

	/**
	 * English word the user must type for the current study word; it stays empty until a word is
	 * chosen.
	 */
	private String					answer				= new String();

	/**
	 * Index of the word shown in the entry tab, or -1 when none is shown; the Next and Previous
	 * buttons wrap it around the list.
	 */
	private int						cursor				= -1;

	/**
	 * Index of the word being studied, or -1 while no word is loaded; it wraps back to 0 after the
	 * last word.
	 */
	private int						studyCursor			= -1;

	/**
	 * Index of the last correctly typed letter of answer, with -1 meaning none yet, so the
	 * expected letter is always at correctAnswer+1. For "cat", after 'c' and 'a' it is 1, and 't'
	 * is expected next.
	 */
	private int						correctAnswer		= -1;

	private int						totalScore			= 0;

	/**
	 * Points the current word is still worth: it starts at 10, loses one per wrong key, stops at
	 * 0, and goes back to 10 for each new word.
	 */
	private int						currentWordScore	= 10;

	/**
	 * Highest pass total reached in this run. Because it starts at -1, the first completed pass
	 * replaces it with any total, even 0. It is never written to disk.
	 */
	private int						record				= -1;

	private static final String		STUDY_FILE_NAME		= "Study.ser";

	private JTabbedPane				tabPane				= new JTabbedPane();

	/**
	 * Field initializers run in textual order, so cursor is already -1 here and the label starts
	 * as "-1".
	 */
	private JLabel					wordNumber			= new JLabel(String.valueOf(this.cursor));

	private JTextField				englishField		= new JTextField(50);

	private JTextField				portugueseField		= new JTextField(50);

	private JButton					insert				= new JButton("Inserir");

	private JButton					delete				= new JButton("Remover");

	private JButton					next				= new JButton("Próxima");

	private JButton					previous			= new JButton("Anterior");

	private JLabel					portugueseWord		= new JLabel();

	private JLabel					result				= new JLabel();

	private JLabel					correctTypedWord	= new JLabel();

	private JTextField				typedWord			= new JTextField(1);

	private JLabel					congratulations		= new JLabel();
	private JLabel					totalScoreLabel		= new JLabel();
	private JLabel					currentWordScoreLabel=new JLabel();
	private JLabel					greatestScore		= new JLabel();

	Study() {

		// Word
		this.portugueseWord.setFont(new Font("Arial",Font.BOLD,42));
		this.portugueseWord.setForeground(new Color(0,0,255));

		// Result
		this.result.setFont(new Font("Arial",Font.BOLD,42));

		// correct typed word
		this.correctTypedWord.setFont(new Font("Arial",Font.BOLD,42));
		this.correctTypedWord.setForeground(new Color(255,0,0));

		// Congratulations
		this.congratulations.setFont(new Font("Arial",Font.BOLD,42));
		this.congratulations.setForeground(new Color(0,255,0));

		// Points
		this.totalScoreLabel.setFont(new Font("Arial",Font.BOLD,42));
		this.totalScoreLabel.setForeground(new Color(255,255,0));

		this.currentWordScoreLabel.setFont(new Font("Arial",Font.BOLD,24));
		this.currentWordScoreLabel.setText("Valendo: " + this.currentWordScore);

		this.greatestScore.setText("Recorde: 0");
		this.greatestScore.setFont(new Font("Arial",Font.BOLD,42));
		this.greatestScore.setForeground(new Color(0,255,255));

		// Inicialization
		loadWords();

		JPanel studyPanel=new JPanel(new GridLayout(8,1));
		// loadWords has already run at this point, and it is what sets studyCursor to 0 when the
		// file holds words.
		if(this.studyCursor>=0){
			Word newWord=this.words.get(this.studyCursor);
			this.portugueseWord.setText(newWord.getPortugueseWord());
			this.answer=newWord.getEnglishWord();
		}
		studyPanel.add(this.portugueseWord);
		studyPanel.add(this.result);
		studyPanel.add(this.correctTypedWord);
		studyPanel.add(this.typedWord);
		studyPanel.add(this.congratulations);
		studyPanel.add(this.totalScoreLabel);
		studyPanel.add(this.currentWordScoreLabel);
		studyPanel.add(this.greatestScore);

		// keyPressed does all the work. It compares the key's character with the expected letter
		// using plain char equality, so case matters, then scores the key and moves on to the next
		// word once this one is done.
		this.typedWord.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e){
				System.out.println(e.getKeyChar());
				// no word to study, or a key such as Shift that types no character
				if(Study.this.words.isEmpty() || e.getKeyChar()==KeyEvent.CHAR_UNDEFINED){
					return;
				}
				// an empty English word has no letter to match: any key ends it
				if(Study.this.correctAnswer+1<Study.this.answer.length() && e.getKeyChar()==Study.this.answer.charAt(Study.this.correctAnswer+1)){
					Study.this.result.setText("Acertou");
					Study.this.correctAnswer++;
				}
				else{
					Study.this.result.setText("Errou");
					// Each miss costs a point; from 10, the eleventh miss would reach -1, so the
					// value is clamped back to 0.
					Study.this.currentWordScore--;
					if(Study.this.currentWordScore<0){
						Study.this.currentWordScore=0;
					}
					Study.this.currentWordScoreLabel.setText("Valendo: " + Study.this.currentWordScore);
				}
				// Reached when the last letter matches or, for an empty answer, on any key. For
				// example, "cat" completes when correctAnswer becomes 2, since 2+1>=3.
				if(Study.this.correctAnswer+1>=Study.this.answer.length()){
					Study.this.studyCursor++;
					Study.this.congratulations.setText("Parabéns! " + Study.this.portugueseWord.getText() + " é " + Study.this.answer);
					// Score
					Study.this.totalScore+=Study.this.currentWordScore;
					// Greater Score
					if(Study.this.studyCursor>=Study.this.words.size()){
						if(Study.this.totalScore>Study.this.record){
							Study.this.record=Study.this.totalScore;
							Study.this.greatestScore.setText("Recorde: " + Study.this.totalScore);
						}
						Study.this.totalScore=0;
						Study.this.totalScoreLabel.setText("Pontos: " + Study.this.totalScore);
						Study.this.studyCursor=0;
					}
					// Loads the next word and resets all per-word state: the shown prefix, the
					// letter index and the 10-point value.
					Word word=Study.this.words.get(Study.this.studyCursor);
					Study.this.portugueseWord.setText(word.getPortugueseWord());
					Study.this.answer=word.getEnglishWord();
					Study.this.correctTypedWord.setText("");
					Study.this.correctAnswer=-1;
					Study.this.totalScoreLabel.setText("Pontos: " + Study.this.totalScore);
					Study.this.currentWordScore=10;
					Study.this.currentWordScoreLabel.setText("Valendo: " + Study.this.currentWordScore);
				}
				else{
					if(Study.this.correctAnswer>=0){
						// Shows the correctly typed prefix; for "cat" with correctAnswer 1, it
						// shows "ca".
						Study.this.correctTypedWord.setText(Study.this.answer.substring(0,Study.this.correctAnswer+1));
					}
				}
				// The field is cleared after each key, so only the labels show progress.
				Study.this.typedWord.setText("");
			}
			public void keyReleased(KeyEvent e){
			}
			public void keyTyped(KeyEvent e){
			}
		});

		JPanel wordsPanel=new JPanel();
		wordsPanel.setLayout(new BorderLayout());

		// Modo Cadastro
		JPanel internalPanel=new JPanel();
		internalPanel.setLayout(new GridLayout(5,2));

		internalPanel.add(new JLabel("Numero:"));
		internalPanel.add(this.wordNumber);
		internalPanel.add(new JLabel("Inglês:"));
		internalPanel.add(this.englishField);
		internalPanel.add(new JLabel("Português:"));
		internalPanel.add(this.portugueseField);
		internalPanel.add(this.insert);
		internalPanel.add(this.delete);
		internalPanel.add(this.previous);
		internalPanel.add(this.next);

		this.insert.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						Word newWord=new Word();
						newWord.setEnglishWord(Study.this.englishField.getText());
						newWord.setPortugueseWord(Study.this.portugueseField.getText());
						Study.this.words.add(newWord);
						// The new word is always appended, so the entry cursor jumps to the last
						// index.
						Study.this.cursor=Study.this.words.size()-1;
						Study.this.wordNumber.setText(String.valueOf(Study.this.cursor));
						// the first word of an empty list is the one to study
						if(Study.this.studyCursor<0){
							Study.this.studyCursor=0;
							Study.this.portugueseWord.setText(newWord.getPortugueseWord());
							Study.this.answer=newWord.getEnglishWord();
						}
					}
				}
		);

		this.delete.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// Removes the word at the entry cursor and steps back to the previous
						// word. Deleting index 0 leaves cursor at -1 and clears the fields, even
						// if other words remain.
						if(Study.this.cursor>=0){
							Study.this.words.remove(Study.this.cursor);
							Study.this.cursor--;
							if(Study.this.cursor>=0){
								Word newWord=Study.this.words.get(Study.this.cursor);
								Study.this.englishField.setText(newWord.getEnglishWord());
								Study.this.portugueseField.setText(newWord.getPortugueseWord());
							}
							else{
								Study.this.englishField.setText("");
								Study.this.portugueseField.setText("");
							}
						}
						Study.this.wordNumber.setText(String.valueOf(Study.this.cursor));
					}
				}
		);

		this.next.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// At the last word the cursor becomes -1, so the increment below wraps it
						// to 0. On an empty list, size()-1 is -1, so the cursor stays -1 and the
						// fields are left untouched.
						if(Study.this.cursor>=Study.this.words.size()-1){
							Study.this.cursor=-1;
						}
						if(Study.this.cursor<Study.this.words.size()-1){
							Study.this.cursor++;
							Word newWord=Study.this.words.get(Study.this.cursor);
							Study.this.englishField.setText(newWord.getEnglishWord());
							Study.this.portugueseField.setText(newWord.getPortugueseWord());
						}
						Study.this.wordNumber.setText(String.valueOf(Study.this.cursor));
					}
				}
		);

		this.previous.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// At the first word, or with nothing shown, the cursor jumps past the end
						// so the decrement lands on the last word. On an empty list it ends at -1.
						if(Study.this.cursor<=0){
							Study.this.cursor=Study.this.words.size();
						}
						Study.this.cursor--;
						if(Study.this.cursor>=0){
							Word newWord=Study.this.words.get(Study.this.cursor);
							Study.this.englishField.setText(newWord.getEnglishWord());
							Study.this.portugueseField.setText(newWord.getPortugueseWord());
						}
						Study.this.wordNumber.setText(String.valueOf(Study.this.cursor));
					}
				}
		);

		wordsPanel.add(internalPanel,BorderLayout.NORTH);

		// Tabs
		this.tabPane.addTab("Estudo",studyPanel);
		this.tabPane.addTab("Cadastro",wordsPanel);

		this.setContentPane(this.tabPane);

		// Salva as palavras ao fechar a janela
		this.addWindowListener(
				new WindowAdapter(){
					// Saves the words first, then ends the program with System.exit.
					public void windowClosing(WindowEvent e){
						saveWords();
						System.exit(0);
					}
				}
		);

		/**
		 * Obtem o tamanho do monitor do usuário
		 * e aplica isso á janela.
		 */
		Dimension screenDimension=Toolkit.getDefaultToolkit().getScreenSize();
		setBounds(0,0,(int)screenDimension.getWidth(),(int)screenDimension.getHeight());
		setVisible(true);
	}

	/**
	 * Salva palavras serializadamente
	 */
	private void saveWords(){
		try{
			// Writes the list under the fixed name that loadWords reads, then writes a copy named
			// with the current date string in front. Any exception goes to
			// ExceptionSupport.handleException, so a failure in the first write skips the backup.
			Serialization.serializeObject(STUDY_FILE_NAME,this.words);
			String date=FileSupport.getCurrentDateForFileName();
			Serialization.serializeObject(date + STUDY_FILE_NAME,this.words);
		}catch(Exception e){
			ExceptionSupport.handleException(e);
		}
	}

	/**
	 * Carrega palavras seriaizadamente
	 */
	private void loadWords(){
		try{
			// Without the file, the list stays empty and studyCursor stays -1. The cast is
			// unchecked and relies on the file holding the list written by saveWords.
			File study=new File(STUDY_FILE_NAME);
			if(study.exists()){
				this.words=(ArrayList<Word>)Serialization.deserializeObject(STUDY_FILE_NAME);
				if(this.words.size()>0){
					this.studyCursor=0;
				}
			}
		}catch(Exception e){
			ExceptionSupport.handleException(e);
		}
	}

	/**
	 * The constructor builds and shows the window itself, so main only needs to create it.
	 */
	public static void main(String[] args){
		new Study();
	}

}
