/*
 * Holds one integer value and its text label as a serializable pair, with getters, setters and a
 * readable toString.
 */
package com.quarato.form;

import java.io.Serializable;

public class ListElementForm implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	int elementValue = 0;
	String elementText = new String();
	
	public ListElementForm(int elementValue, String elementText) {
		this.elementValue = elementValue;
		this.elementText = elementText;
	}

	public String getElementText() {
		return elementText;
	}

	public void setElementText(String elementText) {
		this.elementText = elementText;
	}

	public int getElementValue() {
		return elementValue;
	}

	public void setElementValue(int elementValue) {
		this.elementValue = elementValue;
	}
	
	public String toString() {
		// Prints as ListElementForm(value,text), for example ListElementForm(5,Test5); a null text
		// prints as null.
		return new StringBuffer("ListElementForm(").append(elementValue).append(",").append(elementText).append(")").toString();
	}
	
}
