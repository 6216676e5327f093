/*
 * On each event, rewrites the status labels of the ControlPainel it holds with the task, source,
 * client and retrieved-task counts, then stamps the current time and shows the seconds elapsed
 * since the start.
 */
package com.quarato.multithread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

final class TimerListener implements ActionListener {
	final ControlPainel controlPainel;

	TimerListener(ControlPainel painel) {
		controlPainel = painel;
	}

	// Refreshes the status labels and the elapsed time.
	public void actionPerformed(ActionEvent event) {
		this.controlPainel.numberOfTasks
				.setText(this.controlPainel.getManager().getNumberOfTasks()
						+ " tasks");
		this.controlPainel.sourcesNumber.setText(this.controlPainel
				.getSources().size()
				+ " sources");
		this.controlPainel.clientsNumber.setText(this.controlPainel
				.getClients().size()
				+ " clients");
		this.controlPainel.tasksRetrievedLabel
				.setText(this.controlPainel.getManager()
						.getTasksRetrieved()
						+ " retrieved tasks");

		// The fresh Calendar is stored statically on ControlPainel and its time copied into the
		// panel's date, which the elapsed line reads.
		ControlPainel.setCalendar(Calendar.getInstance());
		this.controlPainel.setDate(ControlPainel.getCalendar()
				.getTime());
		// Long division truncates, so a difference of 2999 shows as 2 seconds.
		this.controlPainel.secondsLabel
				.setText((this.controlPainel.getDate().getTime() - this.controlPainel
						.getStartSecond()) / 1000L + " seconds");
	}
}
