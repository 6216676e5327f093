package com.quarato.util;

import java.util.ArrayList;

/**
 * Static helpers on strings.
 */
public class StringSupport {

	/**
	 * Pads the text on the right with spaces to at least that length.
	 */
	public static String setMinimumLengthRight(String text, int length) {
		// A text already that long or longer comes back unchanged; "ab" padded to 4 gives "ab  ".
		StringBuffer result = new StringBuffer(text);
		while (result.length() < length) {
			result.append(' ');
		}
		return result.toString();
	}

	/**
	 * @return the start index of every occurrence of the token, or null where there is no content
	 */
	public static int[] findOcurrences(StringBuffer content, String token) {
		if (content == null) {
			return null;
		}
		ArrayList positions = new ArrayList();
		int position = content.indexOf(token);
		while (position != -1) {
			positions.add(new Integer(position));
			// The search resumes after the end of each match, so matches never overlap: "aaaa"
			// with "aa" gives 0 and 2.
			position = content.indexOf(token, position + token.length());
		}
		int[] result = new int[positions.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Integer) positions.get(i)).intValue();
		}
		return result;
	}
}
