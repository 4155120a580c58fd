/*
 * Creates and migrates the local SQLite table "keys", one row per stored key with columns such as
 * mac, cipher_id, aeskey, rssi and a validity window. Both schema steps run through the
 * NBSSQLiteInstrumentation wrapper rather than on the database directly.
 */
package com.brarolia.library.keydb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class KeyDatabaseHelper extends SQLiteOpenHelper {

    //数据库的版本号 2
    public KeyDatabaseHelper(Context context){
        // At version 2, a new database file gets onCreate, while a file stored at a lower version
        // gets onUpgrade.
        super(context,"lekai_open.db",null,2);
    }

    /**
     * 初始化数据表
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // This is the full version-2 schema. LONG is not one of SQLite's type names, so those
        // columns take numeric affinity and still hold 64-bit integers.
        NBSSQLiteInstrumentation.execSQL(sqLiteDatabase,
                "CREATE TABLE keys("+
                        "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                        "key_id TEXT,"+
                        "mac TEXT,"+
                        "cipher_id TEXT,"+
                        "aeskey TEXT,"+
                        "rssi INTEGER,"+
                        "name TEXT,"+
                        "created_at LONG DEFAULT 0,"+
                        "valid_begin LONG DEFAULT 0,"+
                        "valid_end LONG DEFAULT 0,"+
                        "model TEXT,"+//型号
                        "device_type TEXT"+
                        ")"
        );
    }

    /**
     * 升级数据库版本
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Adds the six columns that follow rssi in onCreate, so an upgraded table ends up matching
        // a new one. oldVersion is not read, and each ADD fails if that column already exists.
        if (newVersion == 2) {
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD name TEXT");
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD created_at LONG DEFAULT 0");
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD valid_begin LONG DEFAULT 0");
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD valid_end LONG DEFAULT 0");
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD model TEXT");
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE keys ADD device_type TEXT");
        }
    }
}
