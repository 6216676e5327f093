package com.quarato.replacestring;

/**
 * Runs construct() on a new thread, away from the Swing event thread.
 */
public abstract class SwingWorker {

	public abstract Object construct();

	public void start(){
		new Thread(new Runnable(){
			public void run(){
				// The returned value is discarded, and nothing runs back on the event thread.
				construct();
			}
		}).start();
	}
}
