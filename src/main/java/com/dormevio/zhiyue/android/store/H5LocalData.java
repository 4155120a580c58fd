/*
 * Stores key/value string pairs in a table whose key column is the primary key, and turns one pair
 * into ContentValues for insertion.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

import java.io.Serializable;

public class H5LocalData   implements Serializable
{
	public static String keyColumn = "_key";
	public static String valueColumn = "valueColumn";
	
	public String key = "";
	public String value = "";
	
	public H5LocalData()
	{
	}
	
	public H5LocalData(final String key, final String value)
	{
		this.key = key;
		this.value = value;
	}
	
	public static String createTable(final String tableName)
	{
		// Unlike the sibling tables there is no _id column. The PRIMARY KEY on the key column
		// makes SQLite reject a second row with the same key unless a replace conflict strategy is
		// used.
		return "CREATE TABLE IF NOT EXISTS " + "" + tableName + "" + "(" + keyColumn + " VARCHAR PRIMARY KEY," + valueColumn + " VARCHAR)";
	}
	
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(keyColumn, key);
		cv.put(valueColumn, value);
		return cv;
	}
	
	public String getValue()
	{
		return value;
	}
}
