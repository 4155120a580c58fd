/*
 * Stores red package records in the red_package table, one row per record with key, target id,
 * status and time stamp columns. Lookups go by key, returning the first matching row, or by target
 * id, gathering every matching row into a map keyed by record key. Writes insert inside a
 * transaction, and replace pairs a delete by key with a save so a key is not stored twice through
 * it. Every method first asks the base class for the database and returns null or does nothing
 * when none is available.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.RedPackage;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.HashMap;

@NBSInstrumented
public class RedPackageDao extends BaseDao {

    public RedPackageDao(Context context) {
        super(context);
    }

    /**
     * Returns only the first matching row: the loop body closes the cursor and returns on its
     * first pass, so it never reads a second row. When nothing matches, the cursor is closed after
     * the loop and null is returned.
     */
    public RedPackage findByKey(String key) {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return null;
        }

        String where = RedPackage.keyColumn + "=?";
        String[] whereArgs = {key};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"red_package", null, where, whereArgs, null, null, null);
        while (cursor.moveToNext()) {
            RedPackage item = new RedPackage();
            item.key = cursor.getString(cursor.getColumnIndex(RedPackage.keyColumn));
            item.targetId = cursor.getString(cursor.getColumnIndex(RedPackage.targetIdColumn));
            item.status = cursor.getString(cursor.getColumnIndex(RedPackage.statusColumn));
            item.timeStamp = cursor.getString(cursor.getColumnIndex(RedPackage.timeStampColumn));
            cursor.close();
            return item;
        }

        cursor.close();
        return null;
    }

    /**
     * Returns null when no database is available but an empty map when no rows match, so callers
     * can tell the two cases apart.
     */
    public HashMap<String, RedPackage> findMapByTargetId(String targetId) {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return null;
        }

        HashMap<String, RedPackage> retMap = new HashMap<String, RedPackage>();
        String where = RedPackage.targetIdColumn + "=?";
        String[] whereArgs = {targetId};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"red_package", null, where, whereArgs, null, null, null);
        while (cursor.moveToNext()) {
            RedPackage item = new RedPackage();
            item.key = cursor.getString(cursor.getColumnIndex(RedPackage.keyColumn));
            item.targetId = cursor.getString(cursor.getColumnIndex(RedPackage.targetIdColumn));
            item.status = cursor.getString(cursor.getColumnIndex(RedPackage.statusColumn));
            item.timeStamp = cursor.getString(cursor.getColumnIndex(RedPackage.timeStampColumn));
            // Rows that share a key collapse into one entry, and a later row from the cursor
            // overwrites an earlier one.
            retMap.put(item.key, item);
        }

        cursor.close();
        return retMap;
    }

    public void save(RedPackage item) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        // The insert adds a row without removing earlier rows that share the key; replace runs
        // deleteByKey first for that purpose.
        database.beginTransaction();
        try {
            ContentValues cv = item.toContentValues();
            NBSSQLiteInstrumentation.insert(database,"red_package", null, cv);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByTargetId(String targetId) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        String where = RedPackage.targetIdColumn + "=?";
        String[] whereArgs = {targetId};
        NBSSQLiteInstrumentation.delete(database,"red_package", where, whereArgs);
    }

    public void deleteByKey(String key) {
        SQLiteDatabase database = getDatabase();
        if (database == null)
            return;

        String where = RedPackage.keyColumn + "=?";
        String[] whereArgs = {key};
        NBSSQLiteInstrumentation.delete(database,"red_package", where, whereArgs);
    }

    public void replace(RedPackage item) {
        // Deleting before saving removes all earlier rows with this key, so a later findByKey
        // reads this item rather than an older row.
        deleteByKey(item.key);
        save(item);
    }
}
