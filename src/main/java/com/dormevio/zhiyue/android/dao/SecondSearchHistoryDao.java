/*
 * Keeps search words in the search_second_history table, one row per word. save looks the word up
 * with findIdByWord and either inserts a new row or rewrites the existing one, so repeated
 * searches do not add duplicates. getAll reads back at most twenty words, newest time stamp first,
 * and clear empties the table. With no database available, the reads return an empty list or -1
 * and the writes do nothing.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.SearchHistoryItem;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次搜索历史记录Dao
 */
@NBSInstrumented
public class SecondSearchHistoryDao extends BaseDao {

    public SecondSearchHistoryDao(Context context) {
        super(context);
    }

    public List<SearchHistoryItem> getAll() {
        List<SearchHistoryItem> ret = new ArrayList<SearchHistoryItem>();
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return ret;

        String[] columns = {SearchHistoryItem.wordColumn};
        String sortOrder = SearchHistoryItem.timeStampColumn + " desc";
        // Only the word column is selected, so it is read at index 0. The limit "20" means that
        // with 25 stored words, only the 20 with the latest time stamps come back.
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"search_second_history", columns, null, null, null, null, sortOrder, "20");
        while (cursor.moveToNext()) {
            String word = cursor.getString(0);
            ret.add(new SearchHistoryItem(word));
        }
        cursor.close();
        return ret;
    }

    public void save(SearchHistoryItem item) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        // A non-negative id means the word already has a row, which is updated in place instead of
        // being inserted again.
        int id = findIdByWord(item.getWord());
        if (id < 0) {
            ContentValues cv = item.toContentValues();
            NBSSQLiteInstrumentation.insert(database,"search_second_history", null, cv);
        } else {
            ContentValues cv = item.toContentValues();
            String where = "_id = ?";
            // The id is turned into a string because selection arguments are passed as strings.
            String[] whereArgs = {id + ""};
            NBSSQLiteInstrumentation.update(database,"search_second_history", cv, where, whereArgs);
        }
    }

    public int findIdByWord(String word) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return -1;

        String[] columns = {"_id"};
        String where = SearchHistoryItem.wordColumn + " = ?";
        String[] whereArgs = {word};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"search_second_history", columns, where, whereArgs, null, null, null);
        if (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            cursor.close();
            return id;
        }

        cursor.close();
        return -1;
    }

    public void clear() {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        NBSSQLiteInstrumentation.delete(database,"search_second_history", null, null);
    }
}
