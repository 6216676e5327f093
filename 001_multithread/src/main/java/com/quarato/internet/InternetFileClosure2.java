package com.quarato.internet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class InternetFileClosure2 extends WindowAdapter {
	final InternetFile internetFile;

	InternetFileClosure2(InternetFile file) {
		internetFile = file;
	}

	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
