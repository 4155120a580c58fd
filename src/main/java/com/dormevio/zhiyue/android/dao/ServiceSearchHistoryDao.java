/*
 * Records service search words in search_service_history so that each word has one row and recent
 * words can be listed. save consults findIdByWord: a miss (-1) inserts the item's values, and a
 * hit updates the row with that _id. getAll returns up to twenty words ordered by time stamp,
 * latest first, and clear deletes every row. When the base class yields no database, reads give an
 * empty list or -1 and writes return without effect.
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
 * 服务搜索历史记录
 */
@NBSInstrumented
public class ServiceSearchHistoryDao extends BaseDao {

    public ServiceSearchHistoryDao(Context context) {
        super(context);
    }

    public List<SearchHistoryItem> getAll() {
        List<SearchHistoryItem> ret = new ArrayList<SearchHistoryItem>();
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return ret;

        String[] columns = {SearchHistoryItem.wordColumn};
        String sortOrder = SearchHistoryItem.timeStampColumn + " desc";
        // The query selects only the word column and passes "20" as the row limit. For example,
        // with 30 saved words, all 30 are sorted by time stamp descending and the first 20 are
        // kept.
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"search_service_history", columns, null, null, null, null, sortOrder, "20");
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

        // Looking the word up first keeps one row per word. Whether a re-saved word rises in
        // getAll depends on the time stamp its content values carry.
        int id = findIdByWord(item.getWord());
        if (id < 0) {
            ContentValues cv = item.toContentValues();
            NBSSQLiteInstrumentation.insert(database,"search_service_history", null, cv);
        } else {
            ContentValues cv = item.toContentValues();
            String where = "_id = ?";
            String[] whereArgs = {id + ""};
            NBSSQLiteInstrumentation.update(database,"search_service_history", cv, where, whereArgs);
        }
    }

    public int findIdByWord(String word) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return -1;

        String[] columns = {"_id"};
        String where = SearchHistoryItem.wordColumn + " = ?";
        String[] whereArgs = {word};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"search_service_history", columns, where, whereArgs, null, null, null);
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

        NBSSQLiteInstrumentation.delete(database,"search_service_history", null, null);
    }
}
