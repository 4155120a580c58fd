/*
 * Holds one search word with a text timestamp, and builds both the table for such words and the
 * ContentValues used to insert one. The timestamp is a string, so any ordering by it is textual.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

public class SearchHistory
{
	public static String wordColumn = "_word";
	public static String timeStampColumn = "_timeStamp";
	String word;
	String timeStamp;
	
	public SearchHistory(final String word, final String timeStamp)
	{
		this.word = word;
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Leaves timeStamp null, so toContentValues then stores NULL in the timestamp column.
	 */
	public SearchHistory(final String word)
	{
		this.word = word;
	}
	
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(wordColumn, word);
		cv.put(timeStampColumn, timeStamp);
		return cv;
	}
	
	public static String createTable(final String tableName)
	{
		return "CREATE TABLE IF NOT EXISTS " + "" + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + wordColumn + " VARCHAR," + timeStampColumn + " VARCHAR)";
	}
	
	public String getWord()
	{
		return word;
	}
}
