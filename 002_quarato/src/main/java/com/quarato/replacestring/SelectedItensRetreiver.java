/*
 * Declares a single query that returns the currently selected files as a list.
 */
package com.quarato.replacestring;

import java.util.ArrayList;

public interface SelectedItensRetreiver {
	public ArrayList getSelectedFiles();
}
