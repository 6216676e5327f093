/*
 * Holds the delimiter and the default exception text behind string keys, with the same
 * fail-on-unknown-key lookup.
 */
package com.quarato.percurse.util;

import java.util.Hashtable;

public class CommaSeparetedValuesConstants {
	
	
	public static final String COMMA_SEPARETED_TOKEN = "COMMA_SEPARETED_TOKEN";
	public static final String INITIAL_COMMA_SEPARETED_EXCEPTION_MESSAGE = "INITIAL_COMMA_SEPARETED_EXCEPTION_MESSAGE";

	private static Hashtable messages = new Hashtable();
	
	
	static {
		// The reader passes this to String.split, which reads it as a regular expression; a plain
		// comma has no special meaning there.
		messages.put(COMMA_SEPARETED_TOKEN,  ",");
		messages.put(INITIAL_COMMA_SEPARETED_EXCEPTION_MESSAGE,  "Not specified yet");
	}
	
	
	public static String getMessage(String token) {
		String toReturn =  (String)messages.get(token);
		if ( toReturn == null ) {
			throw new RuntimeException("CommaSeparetedValuesConstants: Token \"" + token +"\" was not found");
		} else {
			return toReturn;
		}		
	}

}//end class
