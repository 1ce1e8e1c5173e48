/*
 * Holds one hadith record filled from a query's string columns, read directly through its
 * package-private fields by the list adapter.
 */
package com.drarerio.HajjGuideGuide;

/**
 * One row of the hadith table. All fields are strings, as the cursor gives them.
 */
public class Hadith {

	String id;
	String narrator;
	String text;
	String volume;
	String book;
	String number;

	public Hadith(String id, String narrator, String text, String volume, String book, String number) {
		this.id = id;
		this.narrator = narrator;
		this.text = text;
		this.volume = volume;
		this.book = book;
		this.number = number;
	}
}
