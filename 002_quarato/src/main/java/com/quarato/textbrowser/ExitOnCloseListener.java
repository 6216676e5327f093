/*
 * Terminates the JVM with exit status zero when the user closes the main window.
 */
package com.quarato.textbrowser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter
{
	final TextBrowser textBrowser;
	ExitOnCloseListener(TextBrowser browser)
	{
		textBrowser = browser;
	}
	public void windowClosing(WindowEvent e)
	{
		System.exit(0);
	}
}
