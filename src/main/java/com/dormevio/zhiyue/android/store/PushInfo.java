/*
 * Records a key with a numeric timestamp as a row in its own table, and converts it to
 * ContentValues for insertion.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

import java.io.Serializable;

public class PushInfo   implements Serializable
{
	public static String keyColumn = "key";
	public static String timeStampColumn = "timeStamp";
	
	public String key = "";
	public long timeStamp = 0;
	
	public PushInfo()
	{
	}
	
	public PushInfo(final String key, final long timeStamp)
	{
		this.key = key;
		this.timeStamp = timeStamp;
	}
	
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(keyColumn, key);
		cv.put(timeStampColumn, timeStamp);
		return cv;
	}
	
	public static String createTable(final String tableName)
	{
		// Under SQLite's type-name rules LONG gets NUMERIC affinity, so the long timeStamp is
		// still stored as an integer value.
		return "CREATE TABLE IF NOT EXISTS " + "" + tableName + "" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + keyColumn + " VARCHAR," + timeStampColumn + " LONG)";
	}
	
	public long getTimeStamp()
	{
		return timeStamp;
	}
}
