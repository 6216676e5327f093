package com.quarato.replacestring;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Reads the files in the background, makes an InternalDocument of each
 * and hands it to the listeners. The progress is counted in files.
 */
public class DocumentsReader {
	private long lengthOfTask;
	private long current;
	private String statMessage;
	private ArrayList fileNames;
	boolean stop = false;
	Vector documentCreationListeners = new Vector();

	DocumentsReader(ArrayList fileNames){
		this.fileNames = fileNames;
		lengthOfTask = fileNames.size();
	}

	public void addDocumentoCreationListener(DocumentCreationListener listener){
		documentCreationListeners.add(listener);
	}

	/** Start the task. */
	void go() {
		current = 0;
		stop = false;
		final SwingWorker worker = new SwingWorker() {
			public Object construct() {
				readDocuments();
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

	private void readDocuments(){
		for(int f=0; f<fileNames.size() && !stop; f++){
			File file = new File((String) fileNames.get(f));
			StringBuffer content = new StringBuffer();
			try{
				FileReader reader = new FileReader(file);
				char[] buffer = new char[4096];
				int readed = 0;
				while((readed = reader.read(buffer)) != -1){
					content.append(buffer, 0, readed);
				}
				reader.close();
				Enumeration listenerEnumeration = documentCreationListeners.elements();
				while (listenerEnumeration.hasMoreElements()){
					((DocumentCreationListener) listenerEnumeration.nextElement()).documentReaded(new InternalDocument(file.getName(), content));
				}
				statMessage = "Readed " + (f + 1) + " of " + lengthOfTask;
			}catch(IOException e){
				statMessage = "Error reading " + file + ": " + e.getMessage();
			}
			current++;
		}
	}
}
