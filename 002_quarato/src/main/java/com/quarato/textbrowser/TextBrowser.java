package com.quarato.textbrowser;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Shows the .txt files of the working directory one at a time. Fields without private are used by
 * the listeners in this package.
 */
public class TextBrowser {
	private String windowTitleFileName = "No File";	
	List textFiles = new ArrayList(); // list of text files in current directory
	/**
	 * -1 means nothing is loaded yet.
	 */
	int currentFile =-1; // Index of current file on  the textFiles List
	StringBuffer content = new StringBuffer(); // Buffer to hold file contents
	JTextPane textPane = new JTextPane(); // Shows the contents of the current file
	private JScrollPane scrollPane; // Scroll pane around the textPane
	JFrame mainFrame; // Main window
	JButton nextButton;//Next to navigate to next text file
	private JButton previousButton;//Previous button for going to prev text file
	JComboBox comboBox;//Show All file names
	JLabel statusLabel = new JLabel("");
	
	private void ConstructWindow(){
		getTextFiles();
		// The title stays "No File" until a file is loaded.
		mainFrame = new JFrame(windowTitleFileName);
		mainFrame.setSize(700,700);
		textPane.setSize(800, 900);
		JPanel mainPanel = new JPanel();
		mainFrame.setContentPane(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		scrollPane = new JScrollPane(textPane);
		mainPanel.add(scrollPane, BorderLayout.CENTER);
		nextButton = new JButton(">");
		mainPanel.add(nextButton,BorderLayout.EAST);
		previousButton = new JButton("<");
		mainPanel.add(previousButton, BorderLayout.WEST);
		textPane.setEditable(false);
		mainPanel.add(statusLabel, BorderLayout.SOUTH);
		// Built from the list filled by getTextFiles, so that call must come first. Files added
		// later never appear.
		comboBox = new JComboBox(textFiles.toArray());
		mainPanel.add(comboBox,BorderLayout.NORTH);
		// Added after the items, so the preselected first item is shown but not loaded until a
		// selection event.
		comboBox.addActionListener(new ComboListener(this));
		nextButton.addActionListener(new ButtonListener(this));
		previousButton.addActionListener(new ButtonListener(this));
		mainFrame.addWindowListener(new ExitOnCloseListener(this));
		mainFrame.setVisible(true);
	}
	public void getTextFiles(){
		File localDirectorie = new File(System.getProperty("user.dir"));
		File[] files= localDirectorie.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				String  fileName = files[i].getName();
				if(fileName.indexOf(".") != 0){ // skip names starting with a dot
					StringTokenizer tokenizer = new StringTokenizer(fileName,".");
					// "notes.txt" leaves the token "txt". A plain "notes" leaves none and is
					// skipped.
					tokenizer.nextElement(); //skip file name
					if(!tokenizer.hasMoreTokens()) //no extension
						continue;
					// For "a.b.TXT" this gives "TXT", which the lower-case check accepts.
					String extention = fileName.substring(fileName.lastIndexOf(".") + 1); //get file extension only: the part after the last dot
					if(extention.toLowerCase().equals("txt")) //accept only files with exetension .txt
					{
				   	textFiles.add(files[i]);
					}
				}
			}
		}
	}
	public static void main(String[] args) {
		TextBrowser browser = new TextBrowser();
		browser.ConstructWindow();
	}
}
