/*
 * Tracks a keyed item's target id, status string and timestamp as one all-text table row.
 * setStatus changes the status in memory only, so a caller must write toContentValues back to the
 * table for the change to persist.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

import java.io.Serializable;

public class RedPackage   implements Serializable
{
	public static String keyColumn = "key";
	public static String targetIdColumn = "targetId";
	public static String statusColumn = "status";
	public static String timeStampColumn = "timeStamp";
	
	public String key = "";
	public String targetId = "";
	public String status = "";
	public String timeStamp = "";
	
	public RedPackage()
	{
	}
	
	public RedPackage(final String key, final String targetId, final String status, final String timeStamp)
	{
		this.key = key;
		this.targetId = targetId;
		this.status = status;
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Writes all four fields, including the current status, so an update built from this object
	 * also overwrites key, target id and timestamp.
	 */
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(keyColumn, key);
		cv.put(targetIdColumn, targetId);
		cv.put(statusColumn, status);
		cv.put(timeStampColumn, timeStamp);
		return cv;
	}
	
	public static String createTable(final String tableName)
	{
		return "CREATE TABLE IF NOT EXISTS " + "" + tableName + "" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + keyColumn + " VARCHAR," + targetIdColumn + " VARCHAR," + statusColumn + " VARCHAR," + timeStampColumn + " VARCHAR)";
	}
	
	public String getKey()
	{
		return key;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStatus(final String status)
	{
		this.status = status;
	}
}
