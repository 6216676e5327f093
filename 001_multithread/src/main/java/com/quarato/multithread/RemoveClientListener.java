/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * removeClient_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveClientListener implements ActionListener {
	final ControlPainel controlPainel;

	RemoveClientListener(ControlPainel painel) {
		controlPainel = painel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.removeClient_actionPerformed(e);
	}
}
