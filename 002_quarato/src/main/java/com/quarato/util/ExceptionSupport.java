package com.quarato.util;

/**
 * Reports the exceptions that a program can't handle.
 */
public class ExceptionSupport {

	public static void handleException(Exception e) {
		// The trace is only printed to standard error, and the program carries on.
		e.printStackTrace();
	}
}
