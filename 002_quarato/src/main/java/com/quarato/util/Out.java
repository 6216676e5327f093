package com.quarato.util;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes to the standard output and to the log file of this run.
 */
public class Out {

	private static final String FILE_NAME = "Out.log";

	private static FileWriter log;

	/**
	 * Synchronized so that texts from several threads don't interleave in the log.
	 */
	public static synchronized void print(String text) {
		System.out.print(text);
		try {
			if (log == null) {
				// each run starts a new log
				log = new FileWriter(FILE_NAME, false);
			}
			log.write(text);
			// Flushed on every write so the log stays complete even if the program ends abruptly.
			log.flush();
		} catch (IOException e) {
			Err.println("Error writing " + FILE_NAME + ": " + e.getMessage());
		}
	}

	public static void println(String text) {
		print(text + System.getProperty("line.separator"));
	}

	public static String getFileName() {
		return FILE_NAME;
	}
}
