/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * startButton_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener {
	final ControlPainel controlPainel;

	StartButtonListener(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.startButton_actionPerformed(e);
	}
}
