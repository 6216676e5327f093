/*
 * A notification with no arguments; ReplaceString registers its menu and toolbar for it.
 */
package com.quarato.replacestring;

public interface HasFilesListener {
	public void hasFiles();
}
