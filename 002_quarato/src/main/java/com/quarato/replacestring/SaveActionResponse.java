/*
 * Saves the shared document list into a directory in the background. It starts a FileSaver, shows
 * a ProgressMonitor, and polls the saver with a half-second Swing Timer until the save finishes or
 * the user cancels. Unlike replacing, it checks no inputs and shows no summary when done.
 */
package com.quarato.replacestring;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ProgressMonitor;
import javax.swing.Timer;

public class SaveActionResponse implements ActionListener {
	ArrayList internalDocuments;
   	private final Component superiorComponent;
	private String directory;
	
	SaveActionResponse(Component newSuperiorComponent, ArrayList internalDocuments, String directory ){
		super();
		superiorComponent =  newSuperiorComponent;
		this.internalDocuments = internalDocuments;
		this.directory = directory;
	}

	public static final int HALF_SECOND = 500;
	Timer timer;
	ProgressMonitor progressMonitor;


	class TimerListener implements ActionListener {
			public void actionPerformed(ActionEvent evt) {

				// On cancel, fileSaver.stop() is called before the Timer stops, so polling ends
				// only after the stop request has been sent.
				if (progressMonitor.isCanceled() || fileSaver.done()) {
					progressMonitor.close();
					fileSaver.stop();
					timer.stop();
				} else {
					progressMonitor.setNote(fileSaver.getMessage());
					// Computes progress the same way as for replacing. For example, current 3 of
					// 12 gives 25 percent.
					progressMonitor.setProgress(
						(int)(((double)fileSaver.getCurrent()/fileSaver.getLengthOfTask()) * 100) 
					);
						
	
				}
			}
	}
	FileSaver fileSaver;
	/**
	 * Each click builds a new FileSaver, monitor and Timer, and the fields are overwritten with
	 * the latest ones.
	 */
	public void actionPerformed(ActionEvent e) {

		fileSaver = new FileSaver(internalDocuments, directory);
		progressMonitor = new ProgressMonitor(superiorComponent, "Loading ", "", 0, 100);
		progressMonitor.setProgress(0);
		fileSaver.go();
		timer = new Timer(HALF_SECOND, new TimerListener());
		timer.start();	


	}
	public ArrayList getInternalDocuments (){
		return internalDocuments;
	}
	
}
