/*
 * Reads the URL and output file name from the InternetFile's two text fields, prints both to
 * standard output, then passes them to GetURLFile.
 */
package com.quarato.internet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GetButtonListener implements ActionListener {
	final InternetFile internetFile;

	GetButtonListener(InternetFile file) {
		internetFile = file;
	}

	public void actionPerformed(ActionEvent e) {
		final String inputUrl = internetFile.inputText.getText();
		final String outputFileName = internetFile.outputText.getText();

		System.out.println(inputUrl);
		System.out.println(outputFileName);
		
		internetFile.GetURLFile(inputUrl, outputFileName, "", 80);
	}
}
