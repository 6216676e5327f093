/*
 * Holds one directory's name, total size and file count, set once in the constructor with no
 * setters, and sorts by size.
 */
package com.quarato.directorysize;

class DirectoryInformation implements Comparable {
	private String directoryName = new String();
	private long size = 0;
	private int files = 0;
	
	public DirectoryInformation(String directoryName, long size, int files) {
		this.directoryName = directoryName;
		this.size = size;
		this.files = files;
	}

	String getDirectoryName() {
		return directoryName;
	}

	int getFiles() {
		return files;
	}

	long getSize() {
		return size;
	}

	// Orders by size, largest first.
	@Override
	public int compareTo(Object arg0) {
		DirectoryInformation d = (DirectoryInformation)arg0;
		
		// Comparing size 10 against 20 returns 1, so the 20 entry sorts first; equal sizes return
		// 0, and a non-DirectoryInformation argument makes the cast throw.
		if (this.size < d.getSize()) {
			return 1;
		} else if (this.size == d.getSize()) {
			return 0;
		} else {			
			return -1;
		}
	}
}
