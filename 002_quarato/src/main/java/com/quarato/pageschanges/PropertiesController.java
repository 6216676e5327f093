/*
 * Keeps one process-wide set of string key/value pairs, loaded once from Default.properties in the
 * working directory when the class loads. Get, set and remove change only the in-memory copy until
 * saveProperties writes it back.
 */
package com.quarato.pageschanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesController {

	private static Properties properties = new Properties();
	private static String PROPERTIES_FILE_NAME = "Default.properties";
	private static String PROPERTIES_FILE_HEADER = "Properties";
	
	static {
		// A missing file is silently ignored, while a read error is printed and keeps whatever
		// keys were loaded before it.
		File inputPropertiesFile = new File(PROPERTIES_FILE_NAME);
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(inputPropertiesFile);
			try {
				properties.load(inputStream);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			// no properties file yet: start with empty properties
		}
	}

	/**
	 * Returns null for an absent key, which is how callers find the end of a numbered series.
	 */
	public static String getStringProperty(String propertyKey) {
		String property = properties.getProperty(propertyKey);
		return property;
	}

	public static void removeProperty(String propertyKey) {
		properties.remove(propertyKey);
	}
	
	public static void setStringProperty(String propertyKey, String propertyValue) {
		properties.setProperty(propertyKey, propertyValue);
	}

	/**
	 * Rewrites the whole file from the current pairs; if it cannot be created or opened, the error
	 * is printed and the file is left unchanged.
	 */
	public static void saveProperties() {
		File outputPropertiesFile = new File(PROPERTIES_FILE_NAME);
		FileOutputStream outputStream;
		
		try {
			outputPropertiesFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		try {
			outputStream = new FileOutputStream(outputPropertiesFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			properties.store(outputStream, PROPERTIES_FILE_HEADER);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
