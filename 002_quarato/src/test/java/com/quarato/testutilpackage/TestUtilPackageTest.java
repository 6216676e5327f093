/*
 * Checks TestUtilPackage in two modes. Its main, run as its own process, prints All Done once for
 * each of thirty tasks. Its startInfiniteTasks, run on a thread here, prints only Intermediary
 * lines and returns once its Tarefas window is closed.
 */
package com.quarato.testutilpackage;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestUtilPackageTest {

	@Test
	public void mainRunsThirtyFiniteTasksAndPrintsTheirResults() throws Exception {
		String output = run(folder("testutilpackage"), "", "com.quarato.testutilpackage.TestUtilPackage").output;
		assertEquals(output, "All Done\n".repeat(30), output);
	}

	@Test
	public void infiniteTasksPrintIntermediaryResultsUntilTheWindowIsClosed() throws Exception {
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Captures this JVM's output, with autoflush so each printed line reaches the buffer the
		// waitFor check reads. The finally block restores the stream so later tests print
		// normally.
		System.setOut(new PrintStream(printed, true));
		Thread program = new Thread(() -> new TestUtilPackage().startInfiniteTasks());
		try {
			program.start();
			waitFor("an intermediary result", () -> printed.toString().contains("Intermediary: "));
			Frame tasks = null;
			Frame[] frames = Frame.getFrames();
			for (int i = 0; i < frames.length; i++) {
				if (frames[i].isShowing() && "Tarefas".equals(frames[i].getTitle())) {
					tasks = frames[i];
				}
			}
			// Closing the Tarefas frame must end startInfiniteTasks; join waits up to 10 s before
			// isAlive is checked.
			tasks.dispatchEvent(new WindowEvent(tasks, WindowEvent.WINDOW_CLOSING));
			program.join(10000);
		} finally {
			System.setOut(out);
		}
		assertFalse(program.isAlive());
		assertTrue(printed.toString(), printed.toString().matches("(Intermediary: \\d+\n)+"));
	}
}
