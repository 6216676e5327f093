/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * addClient_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddClientListener implements ActionListener {
	final ControlPainel controlPainel;

	AddClientListener(ControlPainel painel) {
		controlPainel = painel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.addClient_actionPerformed(e);
	}
}
