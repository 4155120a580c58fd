/*
 * Persists subject search words in subject_search_history, read and written through
 * SubjectSearchHistoryItem. save works as an upsert keyed on the word: findIdByWord returns the
 * row's _id or -1, and save inserts on -1 and otherwise updates the row with that id. getAll lists
 * at most twenty words, newest time stamp first, and clear removes all rows. A missing database
 * makes reads return an empty list or -1 and makes writes return silently.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题搜索历史记录
 */
@NBSInstrumented
public class SubjectSearchHistoryDao extends BaseDao {

    public SubjectSearchHistoryDao(Context context) {
        super(context);
    }

    public List<SubjectSearchHistoryItem> getAll() {
        List<SubjectSearchHistoryItem> ret = new ArrayList<SubjectSearchHistoryItem>();
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return ret;

        String[] columns = {SubjectSearchHistoryItem.wordColumn};
        String sortOrder = SubjectSearchHistoryItem.timeStampColumn + " desc";
        // Rows are sorted by time stamp descending, with a limit of 20 rows.
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"subject_search_history", columns, null, null, null, null, sortOrder, "20");
        while (cursor.moveToNext()) {
            String word = cursor.getString(0);
            ret.add(new SubjectSearchHistoryItem(word));
        }
        cursor.close();
        return ret;
    }

    public void save(SubjectSearchHistoryItem item) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        int id = findIdByWord(item.getWord());
        if (id < 0) {
            ContentValues cv = item.toContentValues();
            NBSSQLiteInstrumentation.insert(database,"subject_search_history", null, cv);
        } else {
            ContentValues cv = item.toContentValues();
            String where = "_id = ?";
            String[] whereArgs = {id + ""};
            NBSSQLiteInstrumentation.update(database,"subject_search_history", cv, where, whereArgs);
        }
    }

    /**
     * Returns the _id of the first row whose word equals the argument, or -1 when nothing matches
     * or no database is available; save treats any negative result as absent.
     */
    public int findIdByWord(String word) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return -1;

        String[] columns = {"_id"};
        String where = SubjectSearchHistoryItem.wordColumn + " = ?";
        String[] whereArgs = {word};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"subject_search_history", columns, where, whereArgs, null, null, null);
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

        // Null selection and arguments make the delete match every row of the table.
        NBSSQLiteInstrumentation.delete(database,"subject_search_history", null, null);
    }
}
