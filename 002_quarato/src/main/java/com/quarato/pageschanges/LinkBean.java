package com.quarato.pageschanges;

/**
 * A web page to check: its URL, the status line expected (or Disconsider),
 * the error message that counts as success, the size of its content last time,
 * and the message of a failed check (null until a check fails).
 */
public class LinkBean {

	private String url;
	private String header;
	private String exception;
	private long previousContent;
	private String message;

	/**
	 * The message is not set here, so it stays null until setMessage is called.
	 */
	public LinkBean(String url, String header, String exception, long previousContent) {
		this.url = url;
		this.header = header;
		this.exception = exception;
		this.previousContent = previousContent;
	}

	public String getUrl() {
		return url;
	}

	public String getHeader() {
		return header;
	}

	public String getException() {
		return exception;
	}

	public long getPreviousContent() {
		return previousContent;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Setting a message records that the check failed.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
