/*
 * Implemented by ReplaceString, which refills its document list when this is called.
 */
package com.quarato.replacestring;

public interface FinishedReadingListener {
	public void finishedReadingAction();
}
