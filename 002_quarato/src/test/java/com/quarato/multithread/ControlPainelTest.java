/*
 * Drives the ControlPainel window on the event thread: it starts the threads, adds two sources and
 * a client, and polls the status labels until they show progress. It then removes a source, ends
 * everything, joins each thread, and checks that the buttons are back in their start state. A
 * second round fills the repository, to check that a blocked source also stops.
 */
package com.quarato.multithread;

import static com.quarato.TestSupport.onEdt;
import static com.quarato.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlPainelTest {

	@Test
	public void buttonsStartFeedAndStopTheThreadsWhileTheLabelsCount() throws Exception {
		final ControlPainel panel = new ControlPainel();
		onEdt(() -> {
			panel.pack();
			panel.setVisible(true);
			panel.startButton.doClick();
			panel.addSource.doClick();
			panel.addSource.doClick();
			panel.addClient.doClick();
		});
		// The labels change while the threads run, so they are polled. The pattern also accepts a
		// decimal or exponent form of the retrieved count.
		waitFor("the status labels", () -> panel.sourcesNumber.getText().equals("2 sources")
				&& panel.clientsNumber.getText().equals("1 clients")
				&& panel.tasksRetrievedLabel.getText().matches("[1-9][0-9.E]* retrieved tasks")
				&& panel.numberOfTasks.getText().matches("\\d+ tasks")
				&& panel.secondsLabel.getText().matches("[1-9]\\d* seconds"));

		onEdt(() -> panel.removeSource.doClick());
		waitFor("one source", () -> panel.sourcesNumber.getText().equals("1 sources"));

		onEdt(() -> panel.endButton.doClick());
		// allThreads is filled from the front, so the first null marks the end of the started
		// threads.
		for (int i = 0; i < panel.allThreads.length && panel.allThreads[i] != null; i++) {
			panel.allThreads[i].join(10000);
			assertFalse(panel.allThreads[i].isAlive());
		}
		assertTrue(panel.numberOfTasks.getText().matches("\\d+ tasks"));
		assertEquals("No sources", panel.sourcesNumber.getText());
		assertTrue(panel.startButton.isEnabled());
		assertFalse(panel.addSource.isEnabled());

		// a source waiting for room in the full repository stops too
		onEdt(() -> {
			panel.startButton.doClick();
			panel.addSource.doClick();
		});
		// With no client, 1000 tasks means the source is waiting for room in a full repository.
		waitFor("a full repository", () -> panel.numberOfTasks.getText().equals("1000 tasks"));
		onEdt(() -> panel.endButton.doClick());
		panel.allThreads[0].join(10000);
		assertFalse(panel.allThreads[0].isAlive());
		onEdt(() -> panel.dispose());
	}
}
