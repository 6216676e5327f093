package com.quarato.percurse.util;

/**
 * Call order: newLineFound before each line's elements, once more after the last line, then
 * noMoreElementsFound. Columns are 1-based.
 */
public interface CommaSeparetedValuesCallbackObject {
	
	/**
	 * Called when a new line is found
	 */
	public void newLineFound();
	
	/**
	 * Called when a new element is found on the currentline
	 * @param line
	 * @param column
	 * @param element
	 */
	public void elementFound(int line, int column, String element) throws CommaSeparetedException;
	
	/**
	 * Called when there are no more elements in the file
	 */
	public void noMoreElementsFound(); 

}//end class
