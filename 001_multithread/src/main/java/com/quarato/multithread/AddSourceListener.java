/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * addSource_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddSourceListener implements ActionListener {
	final ControlPainel controlPainel;

	AddSourceListener(ControlPainel painel) {
		controlPainel = painel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.addSource_actionPerformed(e);
	}
}
