package com.quarato.percurse.io;

/**
 * This class is an Exception carrying a simple message text
 * 
 *
 */
public class ReaderException extends Exception {

	private static final long serialVersionUID = 1L;
	private String simpleMessageText;
	
	/**
	 * The text is kept apart from Exception's message, so getMessage() returns null; only this
	 * package can construct it.
	 */
	ReaderException(String simpleMessageText) {
		this.simpleMessageText = simpleMessageText;
	}
	
	public String getSimpleMessageText() {
		return simpleMessageText;
	}

	public void setSimpleMessageText(String simpleMessageText) {
		this.simpleMessageText = simpleMessageText;
	}	
}
