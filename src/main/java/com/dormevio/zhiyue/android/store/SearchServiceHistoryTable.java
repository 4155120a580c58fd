/*
 * Supplies only the schema for a word-and-timestamp history table. It has no row object, so
 * callers build rows from wordColumn and timeStampColumn themselves.
 */
package com.dormevio.zhiyue.android.store;

public class SearchServiceHistoryTable {
	public static String wordColumn = "_word";
	public static String timeStampColumn = "_timeStamp";

	public static String createTable(String tableName) {
		return "CREATE TABLE IF NOT EXISTS " + tableName
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ wordColumn + " VARCHAR,"
				+ timeStampColumn + " VARCHAR)";
	}
	
}
