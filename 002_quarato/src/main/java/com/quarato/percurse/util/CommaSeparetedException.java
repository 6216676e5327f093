/*
 * A checked error for a bad value in comma-separated input, carrying the message text plus the
 * line, column and element where reading failed.
 */
package com.quarato.percurse.util;

public class CommaSeparetedException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This default and the one for element are replaced by the constructor, which assigns all four
	 * fields.
	 */
	private String simpleMessageText = CommaSeparetedValuesConstants.getMessage(CommaSeparetedValuesConstants.INITIAL_COMMA_SEPARETED_EXCEPTION_MESSAGE);
	private int line = -1;
	private int column = -1;
	String element = CommaSeparetedValuesConstants.getMessage(CommaSeparetedValuesConstants.INITIAL_COMMA_SEPARETED_EXCEPTION_MESSAGE);
	
	
	public CommaSeparetedException(String newSimpleMessageText, int line, int column, String element) {
		this.simpleMessageText = newSimpleMessageText;
		this.line = line;
		this.column = column;
		this.element = element;
	}

	public String getSimpleMessageText() {
		return simpleMessageText;
	}

	public void setSimpleMessageText(String newSimpleMessageText) {
		this.simpleMessageText = newSimpleMessageText;
	}
	
	private String getAdditionalMessage() {
		return this.simpleMessageText + ": Error reading line " + line + " on column " + column + " containing token " + element;
	}

	public String getMessage() {
		String superMessage = super.getMessage();
		return superMessage == null ? getAdditionalMessage() : getAdditionalMessage() + superMessage;
	}
}//end class
