/*
 * Lets the user pick files and reads them into InternalDocuments with a DocumentsReader, tracked
 * by a ProgressMonitor and a half-second Swing Timer. Documents accumulate in internalDocuments
 * across selections, and any whose title is already present are set aside as duplicates. When
 * reading ends or is cancelled, a warning lists those duplicates. Then the
 * FinishedReadingListeners are notified. HasFilesListeners are notified earlier, as soon as a
 * non-empty selection starts to be read.
 */
package com.quarato.replacestring;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.Timer;

public class SelectActionResponse implements ActionListener, DocumentCreationListener {
	/**
	 * Never cleared, so each selection adds to the documents read earlier.
	 */
	ArrayList internalDocuments = new ArrayList();
	/**
	 * Holds only the current reading's rejects. readDocuments clears it before each run.
	 */
	ArrayList duplicatedInternalDocuments = new ArrayList();
   	private final Component superiorComponent;

	SelectActionResponse(Component newSuperiorComponent){
		super();
		superiorComponent =  newSuperiorComponent;
	}

	public static final int HALF_SECOND = 500;
	Timer timer;
	ProgressMonitor progressMonitor;
	
	Vector hasFilesListeners = new Vector();
	Vector finishedReadingListeners = new Vector();
	
	public void addFinishedReadingListeners (FinishedReadingListener listener){
		finishedReadingListeners.add(listener);
	}

	public void removeFinishedReadingListeners (FinishedReadingListener listener){
		finishedReadingListeners.remove(listener);
	}

	/**
	 * Listeners are called in the order they were added, since Vector enumeration follows
	 * insertion order.
	 */
	private void triggerFinishedReading(){
		Enumeration listenerEnumeration = finishedReadingListeners.elements();
		
		while ( listenerEnumeration.hasMoreElements()){
			FinishedReadingListener listener = (FinishedReadingListener) listenerEnumeration.nextElement();										
			listener.finishedReadingAction();
		}
		
	}

	public void addHasFilesListeners (HasFilesListener hasFilesListener){
		hasFilesListeners.add(hasFilesListener);
	}
	public void removeHasFilesListeners (HasFilesListener hasFilesListener){
		hasFilesListeners.remove(hasFilesListener);
	}
	/**
	 * Notifies listeners in registration order. MainMenu and MainToolBar react by enabling their
	 * replace and save controls.
	 */
	private void triggerHasFilesEvent(){
		Enumeration listenerEnumeration = hasFilesListeners.elements();
		
		while ( listenerEnumeration.hasMoreElements()){
			HasFilesListener listener = (HasFilesListener) listenerEnumeration.nextElement();										
			listener.hasFiles();
		}
		
	}


	/**
	 * Compares titles against every stored document. For example, if "a.txt" is already stored, a
	 * second "a.txt" goes to the duplicates list and the stored one stays. Otherwise the new
	 * document is appended.
	 */
	public void documentReaded(InternalDocument document){
		for(int i=0; i<internalDocuments.size(); i++){
			if(((InternalDocument)internalDocuments.get(i)).getTitle().equals(document.getTitle())){
				
				duplicatedInternalDocuments.add(document);
				return;
			}
		}
		internalDocuments.add(document);
		
	
	
	}

class TimerListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
		
			// The Timer is stopped first, so no further tick can run while the dialog below is
			// open.
			if (progressMonitor.isCanceled() || documentsReader.done()) {
				timer.stop();
				documentsReader.stop();
				progressMonitor.close();

				String names = new String();
	 
				// Joins the duplicate titles one per line, for example "a.txt\nb.txt\n".
				for (int i=0; i<duplicatedInternalDocuments.size(); i++){
					names = names + ((InternalDocument) duplicatedInternalDocuments.get(i)).getTitle() + "\n";
				}
	 

				if(duplicatedInternalDocuments.size() > 0){			

					JOptionPane.showMessageDialog(
	   					superiorComponent,"The Following files are already readed:\n" + names ,"Warning",       
	   					JOptionPane.WARNING_MESSAGE
	   				);
				}
				// Fired after the warning dialog, and also after a cancel, so listeners run even
				// when reading stopped early.
				triggerFinishedReading();
			} else {
				progressMonitor.setNote(documentsReader.getMessage());
				progressMonitor.setProgress(
				(int)(((double)documentsReader.getCurrent()/documentsReader.getLengthOfTask())*100));
			}
		}
}
		DocumentsReader documentsReader;
		
		public void readDocuments(ArrayList fileNamesToRead ){
		
			// An empty list, for example when the chooser was cancelled, ends here, so no event
			// fires and no monitor appears.
			if (fileNamesToRead.isEmpty())	return;
					
			// Fired before any file has been read, so listeners enable their controls even if
			// every file later turns out to be a duplicate.
			triggerHasFilesEvent();
			duplicatedInternalDocuments.clear(); // only this reading's duplicates are reported
			documentsReader = new DocumentsReader(fileNamesToRead);
				
			// Registers this object as the reader's document-creation listener. documentReaded is
			// this class's handler for that role.
			documentsReader.addDocumentoCreationListener(this);
			progressMonitor = new ProgressMonitor(superiorComponent, "Loading ", "", 0, 100);
			progressMonitor.setProgress(0);
			documentsReader.go();
			timer = new Timer(HALF_SECOND, new TimerListener());
			timer.start();	
		}
		
	
	

	
	public void  actionPerformed(ActionEvent e) {

		 // Without a parent component there is nothing to anchor the chooser to, so the click is
		 // ignored.
		 if(superiorComponent == null)
			return;

		JFileChooser jFileChooser = new JFileChooser();
		jFileChooser.setMultiSelectionEnabled(true);
		ArrayList fileNamesToRead = new ArrayList();
			
		int returnValue = jFileChooser.showOpenDialog(superiorComponent);

		// On cancel or error, the list stays empty and readDocuments returns at once.
		if (returnValue == JFileChooser.APPROVE_OPTION) {
						
			File[] files = jFileChooser.getSelectedFiles();

			for (int i=0; i<files.length; i++){
				fileNamesToRead.add(files[i].toString());
			}
		
		
		}
		
		readDocuments(fileNamesToRead);	
		
	
	}



	public ArrayList getInternalDocuments (){
		return internalDocuments;
	}
	
}
