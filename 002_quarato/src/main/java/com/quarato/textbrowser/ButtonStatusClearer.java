/*
 * Clears the status label once a button-driven file load has finished.
 */
package com.quarato.textbrowser;

class ButtonStatusClearer implements Runnable
{
	final ButtonListener listener;
	ButtonStatusClearer(ButtonListener l)
	{
		listener = l;
	}
	public void run()
	{
		listener.textBrowser.statusLabel.setText("");
	}
}
