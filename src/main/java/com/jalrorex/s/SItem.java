/*
 * Holds an id and a title as public fields set by the constructor.
 */
package com.jalrorex.s;

public class SItem {
	public int mId;
	public String mTitle;

	public SItem(int id, String title) {
		mId = id;
		mTitle = title;
	}
}
