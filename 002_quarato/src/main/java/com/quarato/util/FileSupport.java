package com.quarato.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers to list, read and write files.
 */
public class FileSupport {

	/**
	 * @return the paths of all files under the directory, subfolders included,
	 * accepted by the filter (a null filter takes every file)
	 */
	public static String[] getFileOnSubfolder(String directory, FileFilter filter) {
		ArrayList fileNames = new ArrayList();
		addFilesOnSubfolder(new File(directory), filter, fileNames);
		return (String[]) fileNames.toArray(new String[fileNames.size()]);
	}

	private static void addFilesOnSubfolder(File directory, FileFilter filter, ArrayList fileNames) {
		// listFiles() returns null for directories that cannot be read
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Subfolders are searched recursively. Directories themselves are never given to
				// the filter or listed.
				addFilesOnSubfolder(files[i], filter, fileNames);
			} else if (filter == null || filter.accept(files[i])) {
				// Paths begin with the directory as given, so a relative directory gives relative
				// paths.
				fileNames.add(files[i].getPath());
			}
		}
	}

	/**
	 * @return the lines of the file, none where it can't be read
	 */
	public static String[] readAllLines(String fileName) {
		ArrayList lines = new ArrayList();
		try {
			// Lines are returned without their line endings. A missing file gives an empty array
			// and a printed error.
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			String line = null;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
			reader.close();
		} catch (IOException e) {
			Err.println("Error reading " + fileName + ": " + e.getMessage());
		}
		// On a read error partway through, the lines read so far are returned.
		return (String[]) lines.toArray(new String[lines.size()]);
	}

	/**
	 * @return the whole text of the file, or null where it can't be read
	 */
	public static StringBuffer readTextFile(String fileName) {
		StringBuffer content = new StringBuffer();
		try {
			// FileReader decodes with the platform's default charset.
			FileReader reader = new FileReader(fileName);
			char[] buffer = new char[4096];
			int readed = 0;
			while ((readed = reader.read(buffer)) != -1) {
				content.append(buffer, 0, readed);
			}
			reader.close();
		} catch (IOException e) {
			// Null, unlike readAllLines, so callers can tell an unreadable file from an empty one.
			return null;
		}
		return content;
	}

	/**
	 * @return null when the file was written, else the error's message
	 */
	public static String writeTextFile(String fileName, String content) {
		try {
			FileWriter writer = new FileWriter(fileName);
			try {
				writer.write(content);
			} finally {
				// Closed even when the write fails. A failed close is reported like a failed
				// write.
				writer.close();
			}
		} catch (IOException e) {
			Err.println("Error writing " + fileName + ": " + e.getMessage());
			return e.getMessage();
		}
		return null;
	}

	/**
	 * @return the current date and time in a form that can lead a file name
	 */
	public static String getCurrentDateForFileName() {
		// Ends with an underscore so a name can follow directly. It has no colons, which some file
		// systems refuse.
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_").format(new Date());
	}
}
