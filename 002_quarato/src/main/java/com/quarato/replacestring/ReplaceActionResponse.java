/*
 * Runs a find-and-replace over the shared document list when triggered. After checking its inputs,
 * it starts a StringReplacer and shows a ProgressMonitor. A Swing Timer polls the replacer every
 * half second, updating the monitor until the task finishes or is cancelled. It then reports the
 * number of replacements in a dialog.
 */
package com.quarato.replacestring;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.Timer;

public class ReplaceActionResponse implements ActionListener {
	/**
	 * This is the same list object the caller passed in. The replacer rewrites each document's
	 * content in place, so every holder of the list sees the result.
	 */
	ArrayList internalDocuments;
   	private final Component superiorComponent;
	private  String from;
	private String by;
	
	ReplaceActionResponse(Component newSuperiorComponent, ArrayList internalDocuments, String from, String by ){
		super();
		superiorComponent =  newSuperiorComponent;
		this.internalDocuments = internalDocuments;
		this.from = from;
		this.by = by;
	}

	public static final int HALF_SECOND = 500;
	Timer timer;
	ProgressMonitor progressMonitor;


	class TimerListener implements ActionListener {
			/**
			 * Runs on each Timer tick. It either finishes the task or refreshes the note and
			 * percentage.
			 */
			public void actionPerformed(ActionEvent evt) {
				
				
				// Cancelling calls stringReplacer.stop(), which sets the task's stop flag, so the
				// worker returns at its next check.
				if (progressMonitor.isCanceled() || stringReplacer.done()) {
					progressMonitor.close();
					stringReplacer.stop();
					timer.stop();
					long numOfReplaces = stringReplacer.getNumberOfChanges();
					
					JOptionPane.showMessageDialog(
   						null,"Number of Replaces = " + numOfReplaces,"Information",       
   						JOptionPane.INFORMATION_MESSAGE
   					);
					
				} else {
					progressMonitor.setNote(stringReplacer.getMessage());
					// The percentage comes from characters processed over total characters. For
					// example, current 250 of lengthOfTask 1000 gives 0.25 × 100 = 25.
					progressMonitor.setProgress(
						(int)(((double)stringReplacer.getCurrent()/stringReplacer.getLengthOfTask()) * 100) 
					);
				}
			}
	}
	StringReplacer stringReplacer;

	
	public void actionPerformed(ActionEvent e) {
		
		// A null search or replacement string becomes empty. An empty replacement therefore
		// deletes each match.
		if (from == null) from = new String(); 
		if (by == null) by = new String(); 
		// Returns silently on a missing parent or an empty list. The warning appears only when the
		// search string is empty, since an empty pattern would match at every position.
		if( superiorComponent == null || internalDocuments.isEmpty() || from.equals("")){

			if ((from.equals("" ))){	

				JOptionPane.showMessageDialog(
	   			null,"No String informed for replacement","Warning",       
	   			JOptionPane.WARNING_MESSAGE
	   			);
			}			
			
			return;
		}
		
		stringReplacer = new StringReplacer(internalDocuments, from, by);
		progressMonitor = new ProgressMonitor(superiorComponent, "Loading ", "", 0, 100);
		progressMonitor.setProgress(0);
		// The replacer is started before the Timer, so the first tick already finds a running task
		// to poll.
		stringReplacer.go();
		timer = new Timer(HALF_SECOND, new TimerListener());
		timer.start();	
		


	
	
	}
	public ArrayList getInternalDocuments (){
		return internalDocuments;
	}
	
}
