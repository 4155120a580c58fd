/*
 * Holds one cached JSON string under a key, with its timestamp, as a row of a table whose schema
 * createTable builds. toContentValues turns the row into values for insertion using the same
 * column-name fields.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

import java.io.Serializable;

public class CacheEntry   implements Serializable
{
	public static String keyColumn = "key";
	public static String jsonColumn = "json";
	public static String timeStampColumn = "timeStamp";
	
	public String key = "";
	public String json = "";
	public String timeStamp = "";
	
	public CacheEntry()
	{
	}
	
	public CacheEntry(final String key, final String json, final String timeStamp)
	{
		this.key = key;
		this.json = json;
		this.timeStamp = timeStamp;
	}
	
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(keyColumn, key);
		cv.put(jsonColumn, json);
		cv.put(timeStampColumn, timeStamp);
		return cv;
	}
	
	/**
	 * Every column is VARCHAR, so the timestamp is stored and compared as text. The column names
	 * here match the keys toContentValues writes, so a rename must change both.
	 */
	public static String createTable(final String tableName)
	{
		return "CREATE TABLE IF NOT EXISTS " + "" + tableName + "" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + keyColumn + " VARCHAR," + jsonColumn + " VARCHAR," + timeStampColumn + " VARCHAR)";
	}
	
	public String getJson()
	{
		return json;
	}
	
	public String getTimeStamp()
	{
		return timeStamp;
	}
}
