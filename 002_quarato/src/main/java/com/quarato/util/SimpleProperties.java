package com.quarato.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Asks the user on the console to confirm values kept in a properties file
 * of the working directory, so that each is offered again next time.
 */
public class SimpleProperties {

	private static final String FILE_NAME = "SimpleProperties.properties";

	// one reader for all questions, so that answers given ahead are not lost
	private static BufferedReader input = new BufferedReader(new InputStreamReader(System.in));

	public static String confirmFileNamePropertyWithDefault(String key, String defaultValue, String description) {
		return confirmPropertyWithDefault(key, defaultValue, description, false);
	}

	public static String confirmDirectoryNamePropertyWithDefault(String key, String defaultValue, String description) {
		return confirmPropertyWithDefault(key, defaultValue, description, true);
	}

	/**
	 * Synchronized so that two questions don't read the same console line or write the file at the
	 * same time.
	 */
	private static synchronized String confirmPropertyWithDefault(String key, String defaultValue, String description, boolean directory) {
		Properties properties = new Properties();
		try {
			FileInputStream inputStream = new FileInputStream(FILE_NAME);
			properties.load(inputStream);
			inputStream.close();
		} catch (IOException e) {
			// no properties file yet: the default is offered
		}
		// The value saved last time takes precedence over the default.
		String value = properties.getProperty(key, defaultValue);
		String line = null;
		do {
			System.out.println(description + " [" + value + "] (Enter keeps it)");
			try {
				line = input.readLine();
			} catch (IOException e) {
				// A read error is treated as the end of input.
				line = null;
			}
			// A blank line keeps the offered value. Answers are trimmed.
			if (line != null && !line.trim().equals("")) {
				value = line.trim();
			}
			// Asks again until a directory is given. Once input has ended, the last value is kept
			// without this check.
			if (line != null && directory && !new File(value).isDirectory()) {
				System.out.println("Not a directory: " + value);
			}
		}
		while (line != null && directory && !new File(value).isDirectory());
		// Saved even when unchanged, so the same value is offered next time.
		properties.setProperty(key, value);
		try {
			FileOutputStream outputStream = new FileOutputStream(FILE_NAME);
			properties.store(outputStream, "SimpleProperties");
			outputStream.close();
		} catch (IOException e) {
			// A failed save is only reported. The value is still returned.
			Err.println("Error writing " + FILE_NAME + ": " + e.getMessage());
		}
		return value;
	}
}
