package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

final class ControlPainelClosure7 implements ActionListener {
	final ControlPainel controlPainel;

	ControlPainelClosure7(ControlPainel painel) {
		controlPainel = painel;
	}

	// Refreshes the status labels and the elapsed time.
	public void actionPerformed(ActionEvent event) {
		this.controlPainel.numberOfTasks
				.setText(ControlPainel._access$0(this.controlPainel).getNumberOfTasks()
						+ " tasks");
		this.controlPainel.sourcesNumber.setText(ControlPainel
				._access$1(this.controlPainel).size()
				+ " sources");
		this.controlPainel.clientsNumber.setText(ControlPainel
				._access$2(this.controlPainel).size()
				+ " clients");
		this.controlPainel.tasksRetrievedLabel
				.setText(ControlPainel._access$0(this.controlPainel)
						.getTasksRetrieved()
						+ " retrieved tasks");

		ControlPainel._access$3(Calendar.getInstance());
		ControlPainel._access$5(this.controlPainel, ControlPainel._access$4()
				.getTime());
		this.controlPainel.secondsLabel
				.setText((ControlPainel._access$6(this.controlPainel).getTime() - ControlPainel
						._access$7(this.controlPainel)) / 1000L + " seconds");
	}
}
