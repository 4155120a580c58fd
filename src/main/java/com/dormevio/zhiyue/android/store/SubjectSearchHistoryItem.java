/*
 * One search word plus a text timestamp as a table row. The static column names are shared by
 * createTable and toContentValues, so the created schema and the inserted keys agree.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

public class SubjectSearchHistoryItem {
    public static String wordColumn = "_word";
    public static String timeStampColumn = "_timeStamp";

    String word;
    String timeStamp;
    
    public SubjectSearchHistoryItem(String word, String timeStamp){
        this.word = word;
        this.timeStamp = timeStamp;
    }
    
    /**
     * Without a timestamp the field is null, which toContentValues stores as SQL NULL.
     */
    public SubjectSearchHistoryItem(String word){
        this.word = word;
    }
    
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(wordColumn, word);
        cv.put(timeStampColumn, timeStamp);
        return cv;
    }
    

    public static String createTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + wordColumn
                + " VARCHAR," + timeStampColumn + " VARCHAR)";
    }
    
    public String getWord(){
        return word;
    }
    
}
