/*
 * Groups an integer, a text and an untyped list into one serializable object, so serializing it
 * also writes the list and each element, which must be serializable too.
 */
package com.quarato.form;

import java.io.Serializable;
import java.util.List;

public class TestForm implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	int value = 0;
	String text = new String();
	/**
	 * Raw list with no element type; it stays null unless set through the constructor or setter.
	 */
	List elements = null;
	
	public TestForm(int value, String text, List elements) {
		this.value = value;
		this.text = text;
		this.elements = elements;
	}
	
	public List getElements() {
		return elements;
	}

	public void setElements(List elements) {
		this.elements = elements;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value = value;
	}

	public String toString() {
		// The list prints through its own toString, so a null list shows as null.
		return new StringBuffer("TestForm(").append(value).append(",").append(text).append(",").append(elements).append(")").toString();
	}
	
}
