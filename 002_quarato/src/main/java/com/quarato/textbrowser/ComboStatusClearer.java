/*
 * Resets the status label after a combo selection has been loaded.
 */
package com.quarato.textbrowser;

class ComboStatusClearer implements Runnable
{
	final ComboListener listener;
	ComboStatusClearer(ComboListener l)
	{
		this.listener = l;
	}
	public void run()
	{
		listener.textBrowser.statusLabel.setText("");
	}
}
