/*
 * Caches JSON strings for user info under a key in the user_info table, with a time stamp per row.
 * findByKey returns the first row for a key, save inserts a row inside a transaction, and replace
 * deletes every row with the key before saving. Written through replace, the cache keeps one row
 * per key. With no database available, lookups return null and writes do nothing.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.CacheEntry;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class UserInfoDao extends BaseDao {

    public UserInfoDao(Context context) {
        super(context);
    }

    /**
     * The loop returns on its first pass, so only one row is read, and the cursor is closed on
     * both the found and the not-found paths.
     */
    public CacheEntry findByKey(String key) {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return null;
        }

        String where = CacheEntry.keyColumn + "=?";
        String[] whereArgs = {key};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"user_info", null, where, whereArgs, null, null, null);
        while (cursor.moveToNext()) {
            CacheEntry item = new CacheEntry();
            item.key = cursor.getString(cursor.getColumnIndex(CacheEntry.keyColumn));
            item.json = cursor.getString(cursor.getColumnIndex(CacheEntry.jsonColumn));
            item.timeStamp = cursor.getString(cursor.getColumnIndex(CacheEntry.timeStampColumn));
            cursor.close();
            return item;
        }

        cursor.close();
        return null;
    }

    public void save(CacheEntry item) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        database.beginTransaction();
        try {
            ContentValues cv = item.toContentValues();
            NBSSQLiteInstrumentation.insert(database,"user_info", null, cv);
            // Marking the transaction successful before endTransaction is what commits the insert;
            // if insert throws, the finally block ends the transaction without committing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByKey(String key) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        String where = CacheEntry.keyColumn + "=?";
        String[] whereArgs = {key};
        NBSSQLiteInstrumentation.delete(database,"user_info", where, whereArgs);
    }

    public void replace(CacheEntry item) {
        deleteByKey(item.key);
        save(item);
    }
}
