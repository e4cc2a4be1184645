/*
 * Holds a verse reference and its text as two strings; the checked argument is not kept.
 */
package com.mitaria.utils;

public class ExtendedCheckBox {

	private String text;
	private String text2;

	public ExtendedCheckBox(String text, String text2, boolean checked) {
		this.text = text;
		this.text2 = text2;
	}

	public String getText() {
		return text;
	}

	public String getText2() {
		return text2;
	}
}
