package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPainelClosure3 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure3(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.startButton_actionPerformed(e);
	}
}
