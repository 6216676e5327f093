/*
 * Shows the loaded file text in the pane on the event thread and moves the caret back to the
 * start.
 */
package com.quarato.textbrowser;

class ButtonTextUpdater implements Runnable
{
	final ButtonListener listener;
	ButtonTextUpdater(ButtonListener l)
	{
		listener = l;
	}
	public void run()
	{
		listener.textBrowser.textPane.setText(listener.textBrowser.content.toString());
		listener.textBrowser.textPane.select(0,0);
	}
}
