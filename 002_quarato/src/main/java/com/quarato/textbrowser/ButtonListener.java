package com.quarato.textbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.SwingUtilities;

/**
 * Serves both arrow buttons. Any source other than nextButton counts as previous.
 */
class ButtonListener implements ActionListener
{
	final TextBrowser textBrowser;
	ButtonListener(TextBrowser browser)
	{
		textBrowser = browser;
	}
	public void actionPerformed(final ActionEvent e)
	{
		// With no files, currentFile stays -1 and no index below would be valid.
		if(textBrowser.textFiles.size() == 0)// No text files in current directory
			return;
		//Increment index to go to next file, decrement to go to previous file. 
		//Last or first file will go cyclically
		if(e.getSource() == textBrowser.nextButton) 
		{
			// From the starting -1, next gives 0 (first file) and previous wraps to the last file.
			textBrowser.currentFile++;
			if(textBrowser.currentFile == textBrowser.textFiles.size()) //Last file ..back to first
					textBrowser.currentFile = 0;
		}
		else
		{
			textBrowser.currentFile--;
			if(textBrowser.currentFile < 0) //First file -> Goback to last
				textBrowser.currentFile = textBrowser.textFiles.size() - 1;		
		}
		// ButtonStatusClearer clears this text after the text update has run.
		textBrowser.statusLabel.setText("Reading File. Please Wait...");
		try {
			FileReader fileReader = new FileReader((File)textBrowser.textFiles.get(textBrowser.currentFile));
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			textBrowser.content = new StringBuffer();
			String line = new String();
			while ((line =  bufferedReader.readLine()) != null)
			{
				textBrowser.content.append(line);
				// readLine strips the original terminator, so every line ends in CRLF here.
				textBrowser.content.append("\r\n");
			}
			bufferedReader.close();
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			textBrowser.content = new StringBuffer(e1.toString()); // shows the error, not another file's text
		} catch (IOException e1)
		{
			e1.printStackTrace();
			textBrowser.content = new StringBuffer(e1.toString()); // shows the error, not another file's text
		}
		textBrowser.mainFrame.setTitle(((File)textBrowser.textFiles.get(textBrowser.currentFile)).toString());
		// setSelectedIndex fires the combo box action event, so ComboListener also runs and reads
		// this file again.
		textBrowser.comboBox.setSelectedIndex(textBrowser.currentFile);
		SwingUtilities.invokeLater(new ButtonTextUpdater(this)); //We need this to run on Swing Event Thread
		SwingUtilities.invokeLater(new ButtonStatusClearer(this));
	}
}
