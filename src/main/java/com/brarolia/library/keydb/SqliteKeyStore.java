/*
 * Implements KeyStore on the keys table of KeyDatabaseHelper, keeping one writable database open
 * from construction and sharing it across every method. Writes go through saveKey, which removes
 * any row with the same non-null mac before inserting, so rows written here stay one per mac
 * value. Reads copy every column of a cursor row into a new LocalKey, and each cursor is closed in
 * a finally block.
 */
package com.brarolia.library.keydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarolia.library.module.LocalKey;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class SqliteKeyStore implements KeyStore {

    private Context context;
    private SQLiteDatabase database;
    private KeyDatabaseHelper helper;

    /**
     * Opening the database here runs onCreate or onUpgrade on first use, so construction can touch
     * disk and throw if the file cannot be opened.
     */
    public SqliteKeyStore(Context context) {
        this.context = context;
        helper = new KeyDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    @Override
    public int deleteAll() {
        // A null where clause removes every row; the return value is the number of rows removed.
        return NBSSQLiteInstrumentation.delete(database, "keys", null, null);
    }

    @Override
    public void saveAll(List<LocalKey> keys) {
        // A null list does nothing. Keys are saved one at a time with no transaction, so a later
        // key with the same mac replaces an earlier one.
        if(keys == null) {
            return;
        } else {
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                LocalKey key = (LocalKey)iterator.next();
                this.saveKey(key);
            }

        }
    }

    @Override
    public ArrayList<LocalKey> getAll() {
        ArrayList<LocalKey> keys = new ArrayList<>();
        // No selection or order is given, so every row comes back in whatever order SQLite
        // returns.
        Cursor cursor = NBSSQLiteInstrumentation.query(database, "keys", null, null, null, null, null, null);
        // If reading a row throws, the exception is dropped, and the keys read so far are still
        // returned after the cursor is closed.
        try {
            if(cursor != null && cursor.getCount() > 0) {//先判断数据库是否为空，若为空，直接跳过
                while(cursor.moveToNext()){

                    LocalKey key = new LocalKey();
                    key.setId(cursor.getString(cursor.getColumnIndex("key_id")));
                    key.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                    key.setCipherId(cursor.getString(cursor.getColumnIndex("cipher_id")));
                    key.setAeskey(cursor.getString(cursor.getColumnIndex("aeskey")));
                    key.setRssi(cursor.getInt(cursor.getColumnIndex("rssi")));
                    key.setName(cursor.getString(cursor.getColumnIndex("name")));
                    key.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
                    key.setValidBegin(cursor.getLong(cursor.getColumnIndex("valid_begin")));
                    key.setValidEnd(cursor.getLong(cursor.getColumnIndex("valid_end")));
                    key.setModel(cursor.getString(cursor.getColumnIndex("model")));
                    key.setDeviceType(cursor.getString(cursor.getColumnIndex("device_type")));
                    keys.add(key);
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keys;
    }

    @Override
    public LocalKey findByMac(String mac) {
        // Colons are stripped from the argument only, so "AA:BB" matches a stored "AABB" but never
        // a stored value that keeps its colons; a null mac throws before the query runs.
        Cursor card = NBSSQLiteInstrumentation.query(database, "keys", null, "mac = ? ",
                new String[] { String.valueOf(mac.replaceAll(":","")) }, null,
                null, null);
        LocalKey key = null;
        try {
            // Only the first matching row is read, and null is returned when no row matches.
            if (card.moveToFirst()) {
                key = new LocalKey();
                key.setId(card.getString(card.getColumnIndex("key_id")));
                key.setMac(card.getString(card.getColumnIndex("mac")));
                key.setCipherId(card.getString(card.getColumnIndex("cipher_id")));
                key.setAeskey(card.getString(card.getColumnIndex("aeskey")));
                key.setRssi(card.getInt(card.getColumnIndex("rssi")));
                key.setName(card.getString(card.getColumnIndex("name")));
                key.setCreatedAt(card.getLong(card.getColumnIndex("created_at")));
                key.setValidBegin(card.getLong(card.getColumnIndex("valid_begin")));
                key.setValidEnd(card.getLong(card.getColumnIndex("valid_end")));
                key.setModel(card.getString(card.getColumnIndex("model")));
                key.setDeviceType(card.getString(card.getColumnIndex("device_type")));
            }
        } catch (Exception e) {
            // A read error also yields null, and the finally block still closes the cursor.
            return null;
        } finally {
            card.close();
        }

        return key;
    }

    public long saveKey(LocalKey key) {
        ContentValues values = new ContentValues();
        values.put("key_id", key.getId());
        values.put("mac", key.getMac());
        values.put("cipher_id", key.getCipherId());
        values.put("aeskey", key.getAeskey());
        // An rssi of 0 is treated as unset and stored as -55.
        if(key.getRssi() == 0){
            values.put("rssi", -55);//默认信号强度
        }else {
            values.put("rssi", key.getRssi());
        }
        values.put("name", key.getName());
        values.put("created_at", key.getCreatedAt());
        values.put("valid_begin", key.getValidBegin());
        values.put("valid_end", key.getValidEnd());
        values.put("model", key.getModel());
        values.put("device_type", key.getDeviceType());
        // id is never put, so AUTOINCREMENT assigns it. The table has no unique column for replace
        // to act on, so a row already stored for this mac is deleted first.
        NBSSQLiteInstrumentation.delete(database, "keys", "mac = ? ", new String[] { String.valueOf(key.getMac()) });
        // With the old row removed, this acts as an insert and returns the new row id, or -1 on
        // error.
        return NBSSQLiteInstrumentation.replace(database, "keys", null, values);
    }
}
