/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * endButton_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EndButtonListener implements ActionListener {
	final ControlPainel controlPainel;

	EndButtonListener(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.endButton_actionPerformed(e);
	}
}
