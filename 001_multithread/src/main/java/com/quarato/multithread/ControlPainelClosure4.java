package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPainelClosure4 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure4(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.endButton_actionPerformed(e);
	}
}
