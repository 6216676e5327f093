/*
 * Maps fixed message tokens to user-facing texts. The map is filled once in the static block, and
 * lookups fail loudly rather than return null.
 */
package com.quarato.percurse.messages;

import java.util.Hashtable;

public class MessageCentralizer {
	
	public static final String FILE_NOT_FOUND_EXCEPTION = "FILE_NOT_FOUND";
	public static final String INVALID_DATA_FORMAT = "INVALID_DATA_FORMAT";
	public static final String INVALID_CONTENT = "INVALID_CONTENT";
	
	private static Hashtable messages = new Hashtable();
	static {
		messages.put(FILE_NOT_FOUND_EXCEPTION, "The specified file was not found");
		messages.put(INVALID_DATA_FORMAT, "Invalid data format");
		messages.put(INVALID_CONTENT, "Invalid content");
	}
	
	
	public static String getMessage(String token) {
		String toReturn =  (String)messages.get(token);
		if ( toReturn == null ) {
			// An unknown token is treated as a programming error, so it is thrown unchecked
			// instead of reaching callers as null.
			throw new RuntimeException("MessageCentralizer: Token \"" + token +"\" was not found");
		} else {
			return toReturn;
		}		
	}

}//end class
