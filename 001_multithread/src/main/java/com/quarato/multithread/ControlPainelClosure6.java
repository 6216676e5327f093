package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPainelClosure6 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure6(ControlPainel panel) {
		controlPainel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.removeSource_actionPerformed(e);
	}
}
