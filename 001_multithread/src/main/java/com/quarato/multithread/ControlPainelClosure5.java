package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPainelClosure5 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure5(ControlPainel painel) {
		controlPainel = painel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.addSource_actionPerformed(e);
	}
}
