package com.quarato.util;

import java.util.ArrayList;

/**
 * Static helpers on arrays.
 */
public class ArraySupport {

	/**
	 * @return the names ending with the suffix
	 */
	public static String[] filterBySufix(String[] names, String suffix) {
		ArrayList filtered = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			// endsWith is case sensitive: ".txt" doesn't match "A.TXT".
			if (names[i].endsWith(suffix)) {
				filtered.add(names[i]);
			}
		}
		return (String[]) filtered.toArray(new String[filtered.size()]);
	}

	/**
	 * @return the first's items then the second's
	 */
	public static Object[] mergeArrays(Object[] first, Object[] second) {
		// The result is always an Object[], even when both arrays hold strings.
		Object[] merged = new Object[first.length + second.length];
		System.arraycopy(first, 0, merged, 0, first.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}
}
