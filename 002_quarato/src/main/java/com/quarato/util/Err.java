package com.quarato.util;

/**
 * Writes to the standard error.
 */
public class Err {

	public static void println(String text) {
		// Standard error, so these lines stay separate from redirected output.
		System.err.println(text);
	}
}
