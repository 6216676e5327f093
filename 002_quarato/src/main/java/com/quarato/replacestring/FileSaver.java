package com.quarato.replacestring;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes each document's content into the directory under its title, in the background.
 * The progress is counted in documents.
 */
public class FileSaver {
	private long lengthOfTask;
	private long current;
	private String statMessage;
	private ArrayList internalDocuments;
	private String directory;
	boolean stop = false;

	FileSaver(ArrayList internalDocuments, String directory){
		this.internalDocuments = internalDocuments;
		this.directory = directory;
		lengthOfTask = internalDocuments.size();
	}

	/** Start the task. */
	void go() {
		current = 0;
		stop = false;
		final SwingWorker worker = new SwingWorker() {
			public Object construct() {
				saveDocuments();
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
		current = lengthOfTask;
	}

	boolean done() {
		return current >= lengthOfTask;
	}

	String getMessage(){
		return statMessage;
	}

	private void saveDocuments(){
		for(int f=0; f<internalDocuments.size() && !stop; f++){
			InternalDocument document = (InternalDocument) internalDocuments.get(f);
			File file = new File(directory, document.getTitle());
			try{
				FileWriter writer = new FileWriter(file);
				writer.write(document.getContent().toString());
				writer.close();
				statMessage = "Saved " + (f + 1) + " of " + lengthOfTask;
			}catch(IOException e){
				statMessage = "Error writing " + file + ": " + e.getMessage();
			}
			current++;
		}
	}
}
