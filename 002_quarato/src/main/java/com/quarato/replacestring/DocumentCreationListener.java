/*
 * Receives each document that DocumentsReader builds from a file it could read.
 */
package com.quarato.replacestring;

public interface DocumentCreationListener {
	public void documentReaded(InternalDocument document);
}
