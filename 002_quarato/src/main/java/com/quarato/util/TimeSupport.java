package com.quarato.util;

/**
 * A chronometer for the execution time of a program.
 */
public class TimeSupport {

	/**
	 * Static, so there is one chronometer for the whole program.
	 */
	private static long start = 0;

	private static long stop = 0;

	public static void startChronometer() {
		start = System.currentTimeMillis();
	}

	public static void stopChronometer() {
		stop = System.currentTimeMillis();
	}

	/**
	 * @return the time between start and stop, readable
	 */
	public static String getExecutionTime() {
		// 3,723,456 ms gives "1h 2min 3s 456ms".
		long milliseconds = stop - start;
		long seconds = milliseconds / 1000;
		return "Execution time: " + (seconds / 3600) + "h " + (seconds / 60 % 60) + "min "
				+ (seconds % 60) + "s " + (milliseconds % 1000) + "ms";
	}
}
