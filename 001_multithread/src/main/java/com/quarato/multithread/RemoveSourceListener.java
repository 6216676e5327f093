/*
 * Forwards every action event it receives, unchanged, to the ControlPainel's
 * removeSource_actionPerformed handler, so all behaviour stays in the panel.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveSourceListener implements ActionListener {
	final ControlPainel controlPainel;

	RemoveSourceListener(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.removeSource_actionPerformed(e);
	}
}
