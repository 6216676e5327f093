package com.quarato.replacestring;

import com.quarato.util.FileSupport;

import java.io.File;
import java.util.ArrayList;

/**
 * Writes each document's content into the directory under its title, in the background.
 * The progress is counted in documents.
 */
public class FileSaver extends ProgressTask {
	private ArrayList internalDocuments;
	private String directory;

	FileSaver(ArrayList internalDocuments, String directory){
		// One step for each document.
		super(internalDocuments.size());
		this.internalDocuments = internalDocuments;
		this.directory = directory;
	}

	void work(){
		for(int f=0; f<internalDocuments.size() && !stop; f++){
			InternalDocument document = (InternalDocument) internalDocuments.get(f);
			// The title becomes the file name, so documents with the same title overwrite each
			// other.
			String fileName = new File(directory, document.getTitle()).getPath();
			String error = FileSupport.writeTextFile(fileName, document.getContent().toString());
			// A failed write is reported in the message but still counted, so the task still
			// finishes.
			statMessage = error == null ? "Saved " + (f + 1) + " of " + lengthOfTask : "Error writing " + fileName + ": " + error;
			current++;
		}
	}
}
