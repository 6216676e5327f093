package com.quarato.replacestring;

/**
 * Work done in the background, with the progress members that the responses'
 * timers read: its length of task and how much of it is done.
 */
public abstract class ProgressTask {
	long lengthOfTask;
	/**
	 * Volatile because the worker thread writes it while the timers read it from another thread.
	 */
	volatile long current;
	String statMessage;
	volatile boolean stop = false;

	ProgressTask(long lengthOfTask){
		this.lengthOfTask = lengthOfTask;
	}

	/** Does the work, counting current up to the length of task. */
	abstract void work();

	/** Start the task. */
	void go() {
		// Reset so that the same task can be run again.
		current = 0;
		stop = false;
		final SwingWorker worker = new SwingWorker() {
			public Object construct() {
				work();
				return null;
			}
		};
		worker.start();
	}

	long getLengthOfTask() {
		return lengthOfTask;
	}

	long getCurrent() {
		return current;
	}

	void stop() {
		stop = true;
		// Stopping jumps current to the length, so done() is true at once, even while the worker
		// finishes its step.
		current = lengthOfTask;
	}

	boolean done() {
		return current >= lengthOfTask;
	}

	String getMessage(){
		return statMessage;
	}
}
