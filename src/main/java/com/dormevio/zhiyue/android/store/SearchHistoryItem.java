/*
 * Describes one search word with an optional text timestamp. Its table schema and insert values
 * are both built from the shared static column names, so the keys written always match the columns
 * created.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

public class SearchHistoryItem
{
	public static String wordColumn = "_word";
	public static String timeStampColumn = "_timeStamp";

	String word;
	String timeStamp;

	public SearchHistoryItem( String word, String timeStamp )
	{
		this.word = word;
		this.timeStamp = timeStamp;
	}

	/**
	 * timeStamp stays null here, and toContentValues writes it as SQL NULL.
	 */
	public SearchHistoryItem( String word )
	{
		this.word = word;
	}

	public ContentValues toContentValues()
	{
		ContentValues cv = new ContentValues();
		cv.put( wordColumn, word );
		cv.put( timeStampColumn, timeStamp );
		return cv;
	}

	public static String createTable( String tableName )
	{
		return "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + wordColumn + " VARCHAR," + timeStampColumn + " VARCHAR)";
	}

	public String getWord()
	{
		return word;
	}

}
