/*
 * A background task that reads each listed path as text and hands a new InternalDocument for each
 * file to every registered listener. Progress is counted in files, through the fields inherited
 * from ProgressTask.
 */
package com.quarato.replacestring;

import com.quarato.util.FileSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Reads the files in the background, makes an InternalDocument of each
 * and hands it to the listeners. The progress is counted in files.
 */
public class DocumentsReader extends ProgressTask {
	private ArrayList fileNames;
	Vector documentCreationListeners = new Vector();

	DocumentsReader(ArrayList fileNames){
		super(fileNames.size());
		this.fileNames = fileNames;
	}

	public void addDocumentoCreationListener(DocumentCreationListener listener){
		documentCreationListeners.add(listener);
	}

	void work(){
		// The loop ends early once stop is set; stop also pushes current to the length, so done()
		// reports true.
		for(int f=0; f<fileNames.size() && !stop; f++){
			File file = new File((String) fileNames.get(f));
			StringBuffer content = FileSupport.readTextFile(file.getPath());
			// An unreadable file reaches no listener but still counts toward progress below.
			if(content == null){
				statMessage = "Error reading " + file;
			}
			else{
				// Each listener gets its own InternalDocument, but all of them share the same
				// content buffer.
				Enumeration listenerEnumeration = documentCreationListeners.elements();
				while (listenerEnumeration.hasMoreElements()){
					((DocumentCreationListener) listenerEnumeration.nextElement()).documentReaded(new InternalDocument(file.getName(), content));
				}
				statMessage = "Readed " + (f + 1) + " of " + lengthOfTask;
			}
			// Counted after the file is handled, whether or not the read succeeded.
			current++;
		}
	}
}
