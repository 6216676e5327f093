package com.quarato.util;

/**
 * A piece of background work that a TaskController runs on a thread of its own
 * and whose progress it shows.
 */
public abstract class Task {

	String name;

	Object parameter;

	/**
	 * The task's own thread writes these fields and the controller's timer reads them on the event
	 * thread; volatile makes each write visible there. Until they are set, the window shows "Step
	 * 1 of 1" and a bar out of 100.
	 */
	volatile int steps = 1;

	volatile int currentStep = 1;

	volatile int upperLimit = 100;

	volatile int currentProgress = 0;

	TaskController controller;

	public Task(String name) {
		this(name, null);
	}

	public Task(String name, Object parameter) {
		this.name = name;
		this.parameter = parameter;
	}

	/**
	 * Does the work, called with the parameter given to the constructor.
	 * @return the task's result
	 */
	public abstract Object run(Object parameter) throws InterruptedException;

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
	}

	public void setUpperLimit(int upperLimit) {
		this.upperLimit = upperLimit;
	}

	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	public void setIntermediaryResult(Object intermediaryResult) {
		if (controller != null) {
			controller.setIntermediaryResult(intermediaryResult);
		}
	}

	/**
	 * @throws InterruptedException when the task has been stopped
	 */
	public void verifyInterrupted() throws InterruptedException {
		// isInterrupted leaves the flag set, so the controller's repeat loop still sees the stop
		// after this.
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException("Task stopped: " + name);
		}
	}
}
