/*
 * Shuts down the whole JVM with status 0 when the window it listens to starts closing.
 */
package com.quarato.internet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseListener extends WindowAdapter {
	final InternetFile internetFile;

	ExitOnCloseListener(InternetFile file) {
		internetFile = file;
	}

	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
