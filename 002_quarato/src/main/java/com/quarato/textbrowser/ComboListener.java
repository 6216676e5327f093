/*
 * Loads the file picked in the combo box into the browser's shared content buffer and titles the
 * window with its path. It then queues the pane update and the status clear on the Swing event
 * thread. It also resyncs the browser's current index, so the arrow buttons carry on from the
 * chosen file.
 */
package com.quarato.textbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

class ComboListener implements ActionListener
{
	final TextBrowser textBrowser;
	ComboListener(TextBrowser browser)
	{
		textBrowser = browser;
	}
	public void actionPerformed(final ActionEvent e)
	{
		textBrowser.statusLabel.setText("Reading File. Please Wait...");
		// The combo items are the File objects from textFiles, so toString gives the same path
		// string that is compared below.
		String absoluteFilename = ((JComboBox)e.getSource()).getSelectedItem().toString();
		try {
			FileReader fileReader = new FileReader(new File(absoluteFilename));
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			textBrowser.content = new StringBuffer();
			String line = new String();
			while ((line =  bufferedReader.readLine()) != null)
			{
				textBrowser.content.append(line);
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
		textBrowser.mainFrame.setTitle(absoluteFilename);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				textBrowser.textPane.setText(textBrowser.content.toString());
				textBrowser.textPane.select(0, 0);
			}
		});
		// Matches by path string; if no entry matches, currentFile keeps its previous value.
		for(int i=0; i<textBrowser.textFiles.size(); i++)
		{
			if(((JComboBox)e.getSource()).getSelectedItem().toString().equals(((File)textBrowser.textFiles.get(i)).toString()))
			{
				textBrowser.currentFile = i;
			}
		}
		// Queued after the text update, so the status label clears only once the new text has been
		// shown.
		SwingUtilities.invokeLater(new ComboStatusClearer(this));
	}
}
