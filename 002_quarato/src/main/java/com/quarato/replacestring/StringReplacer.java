/*
 * Replaces every non-overlapping occurrence of one string with another in each document of a list,
 * rewriting each document's content in place. The constructor sums the content lengths as the task
 * size. go() then has a worker build an ActualTask, whose constructor does all the replacing while
 * advancing current. Pollers read getCurrent, getLengthOfTask, done and getMessage, and stop()
 * ends the work early.
 */
package com.quarato.replacestring;

import java.util.ArrayList;
import java.util.Iterator;

public class StringReplacer {
	private long lengthOfTask;
	
    /**
     * Volatile because the worker writes it while the Timer's poller reads it.
     */
    private volatile long current;
	private long numberOfChanges = 0;
    private String statMessage;
	private ArrayList intarnalDocuments;
	private ArrayList newIntarnalDocuments = new ArrayList();
	private ArrayList internalDocuments;
	volatile boolean stop = false;
	private String from;
	private String by;

	
	
	StringReplacer(ArrayList internalDocuments,  String from, String by){

		this.internalDocuments = internalDocuments;
		this.from = from;
		this.by = by;
		long counter = 0;

		Iterator documentsIterator = internalDocuments.iterator();        
		while ( documentsIterator.hasNext()){			 					

			InternalDocument documentfile = (InternalDocument) documentsIterator.next();   

			// For example, documents of 120 and 80 characters give a task length of 200. Matched
			// characters count toward this total the same as copied ones.
			counter = counter + (documentfile.getContent()).length();
		
		}
		
		lengthOfTask = counter;

	}
	    
    /** Start the task. */
    void go() {		
        current = 0;
        final SwingWorker worker = new SwingWorker() {
            public Object construct() {
                return new ActualTask();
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
    /**
     * Setting current to the full length makes done() true at once, even though the worker only
     * sees stop at its next check.
     */
    void stop() {
        stop = true;
		current = lengthOfTask;
		
    }
    /**
     * Also true immediately when every document is empty, since lengthOfTask is then 0.
     */
    boolean done() {
		if(current >= lengthOfTask)
           return true;
		return false;
    }

	String getMessage(){
		return statMessage;
	}
	
	

	class ActualTask {
        /**
         * Scans each document from left to right and builds a new buffer: a match appends by and
         * skips from.length() characters, anything else copies one character. Counters reset here,
         * so a replacer's count covers only its latest run.
         */
        ActualTask() {
           current = 0;
		   stop = false;
		   
		   numberOfChanges = 0;
		   
		   int f=0;
		   while(f<internalDocuments.size()){			
			
		   		InternalDocument documentfile = (InternalDocument)  internalDocuments.get(f);
		    	StringBuffer oldContent = documentfile.getContent();				   
			   	StringBuffer newContent = new StringBuffer();


				int i = 0;

					while(true){
						boolean isEqual = true;
						for(int j=0; j<from.length(); j++){
							// A partial match that would run past the end counts as no match,
							// which keeps charAt within bounds.
							if (i+j >= oldContent.length() || oldContent.charAt(i+j) != from.charAt(j)){
								isEqual = false;

								break;
							}
						}
						// Checked once per scan step, so a cancelled task returns mid-document and
						// leaves that document unchanged.
						if(stop){			
			   				return ;
			   			}

						// For example, "aXbX" with from "X" and by "YY" copies 'a', replaces at 1,
						// copies 'b' and replaces at 3. The result is "aYYbYY" with 2 changes and
						// current 4.
						if ( isEqual ){
							newContent.append(by);		
							i = i+from.length(); 
							current = current + from.length();
							numberOfChanges = numberOfChanges + 1; 
						}
						else if (i<oldContent.length()){ // an empty document has no character to copy
							newContent.append(oldContent.charAt(i));		
							i++;
							current++;
						}					
				
						// no further match fits in the remaining text
						if (i>oldContent.length()-from.length()){
				
							// The status note updates only when a document finishes, so pollers
							// see per-document progress text.
							statMessage = "Completed " + current + " of " + lengthOfTask;					

							while (i<oldContent.length()){
								newContent.append(oldContent.charAt(i)); // copy the remaining characters unchanged
								i++;
								current++;
							}
							// Replaces the document's buffer with the rebuilt one. An empty
							// document gets an empty buffer.
							documentfile.setContent(newContent);
							f++;
							break;
						}						
					

					}
			
					
		   }
		         
			
        }
		
	 public ArrayList getNewIntarnalDocuments(){
	 	return newIntarnalDocuments;
	}
}
	

	
	

	/**
	 * Reflects the count so far, so a cancelled run reports only the replacements made before it
	 * stopped.
	 */
	public long getNumberOfChanges() {
		return numberOfChanges;
	}

}
