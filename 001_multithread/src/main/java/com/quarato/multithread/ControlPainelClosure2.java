package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPainelClosure2 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure2(ControlPainel painel) {
		controlPainel = painel;
	}

	public void actionPerformed(ActionEvent e) {
		controlPainel.removeClient_actionPerformed(e);
	}
}
