package com.quarato.replacestring;

/**
 * A text file read into memory: its title is the file's name.
 */
public class InternalDocument {
	private String title;
	private StringBuffer content;

	InternalDocument(String title, StringBuffer content){
		this.title = title;
		this.content = content;
	}

	public String getTitle(){
		return title;
	}

	public StringBuffer getContent(){
		return content;
	}

	/**
	 * This replaces the buffer itself, so other holders of the old buffer keep the old text.
	 */
	public void setContent(StringBuffer content){
		this.content = content;
	}
}
