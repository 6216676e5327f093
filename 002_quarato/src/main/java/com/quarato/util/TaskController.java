package com.quarato.util;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Runs tasks on threads of their own and shows their progress in a window.
 * A finite task runs once, an infinite one again and again until the window is closed.
 */
public class TaskController {

	private String title;

	/**
	 * tasks and threads share indices, one entry per task. finiteTasks holds only the finite ones,
	 * and results follows its order.
	 */
	private ArrayList tasks = new ArrayList();

	private ArrayList finiteTasks = new ArrayList();

	private ArrayList threads = new ArrayList();

	private Object[] results;

	private Object intermediaryResult;

	private JFrame frame;

	private Timer timer;

	public TaskController(String title) {
		this.title = title;
	}

	public void addFiniteTask(Task task) {
		addTask(task, false);
	}

	public void addInfiniteTask(Task task) {
		addTask(task, true);
	}

	private void addTask(final Task task, final boolean infinite) {
		task.controller = this;
		if (!infinite) {
			finiteTasks.add(task);
		}
		// For a finite task this is its own slot in results. An infinite task gets the previous
		// finite task's index, or -1, but never writes it.
		final int resultIndex = finiteTasks.size() - 1;
		tasks.add(task);
		threads.add(new Thread(new Runnable() {
			public void run() {
				try {
					// An infinite task runs again until its thread is interrupted. A run that
					// returns normally after the interrupt is not repeated.
					do {
						Object result = task.run(task.parameter);
						if (!infinite) {
							// results is created by start before any thread runs, sized to the
							// finite tasks added so far.
							results[resultIndex] = result;
						}
					}
					while (infinite && !Thread.currentThread().isInterrupted());
				} catch (InterruptedException e) {
					// stopped
				}
			}
		}, task.name));
	}

	/**
	 * Starts every task and shows the window with their progress.
	 */
	public void start() {
		// Every task must be added before this call: the arrays and the grid below are sized here.
		results = new Object[finiteTasks.size()];
		frame = new JFrame(title);
		// One row per task: its name, its step label and its progress bar.
		frame.getContentPane().setLayout(new GridLayout(tasks.size(), 3));
		final JLabel[] stepLabels = new JLabel[tasks.size()];
		final JProgressBar[] progressBars = new JProgressBar[tasks.size()];
		for (int i = 0; i < tasks.size(); i++) {
			stepLabels[i] = new JLabel();
			progressBars[i] = new JProgressBar();
			frame.getContentPane().add(new JLabel(((Task) tasks.get(i)).name));
			frame.getContentPane().add(stepLabels[i]);
			frame.getContentPane().add(progressBars[i]);
		}
		// A Swing timer fires on the event thread, so the labels and bars are only touched there,
		// every 200 ms.
		timer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < tasks.size(); i++) {
					Task task = (Task) tasks.get(i);
					stepLabels[i].setText("Step " + task.currentStep + " of " + task.steps);
					progressBars[i].setMaximum(task.upperLimit);
					progressBars[i].setValue(task.currentProgress);
				}
			}
		});
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Closing the window interrupts every task, finite or not, and stops the timer.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				stop();
			}
		});
		frame.pack();
		frame.setVisible(true);
		timer.start();
		// Threads start only after the window and the timer exist, so the first progress is shown.
		for (int i = 0; i < threads.size(); i++) {
			((Thread) threads.get(i)).start();
		}
	}

	private void stop() {
		timer.stop();
		// Interruption only takes effect where a task sleeps, waits or calls verifyInterrupted.
		for (int i = 0; i < threads.size(); i++) {
			((Thread) threads.get(i)).interrupt();
		}
	}

	/**
	 * Waits, looking every that many milliseconds, until every finite task has ended,
	 * then closes the window.
	 * @return the results of the finite tasks in the order they were added
	 */
	public Object[] getResults(int milliseconds) {
		for (int i = 0; i < tasks.size(); i++) {
			// Infinite tasks are skipped here, since they end only when stopped.
			while (finiteTasks.contains(tasks.get(i)) && ((Thread) threads.get(i)).isAlive()) {
				try {
					Thread.sleep(milliseconds);
				} catch (InterruptedException e) {
					// If the waiting thread is interrupted, it returns what has finished so far,
					// and the window and the threads stay as they are.
					return results;
				}
			}
		}
		// This also stops the infinite tasks once every finite one has ended.
		stop();
		frame.dispose();
		return results;
	}

	public boolean hasRunningTasks() {
		for (int i = 0; i < threads.size(); i++) {
			if (((Thread) threads.get(i)).isAlive()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Synchronized with getIntermediaryResult. A newer value replaces one not yet fetched.
	 */
	synchronized void setIntermediaryResult(Object intermediaryResult) {
		this.intermediaryResult = intermediaryResult;
	}

	/**
	 * @return the newest intermediary result not yet returned, or null
	 */
	public synchronized Object getIntermediaryResult() {
		Object result = intermediaryResult;
		intermediaryResult = null;
		return result;
	}
}
