/*
 * Keeps one row per url with the absolute path of its finished file in a SQLite table;
 * DownloadManager reads it before fetching and writes it after a successful fetch.
 */
package com.wellatro.adsdk.protocol.newdownload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Finished downloads (url -> local file), so a file already fetched is not fetched again.
 */
public class DefaultDownloadHistoryDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "yd_download_history.db";
    private static final String TABLE = "download_history";

    public DefaultDownloadHistoryDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so a url has at most one stored path.
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveDownload(String url, String path) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("path", path);
        // CONFLICT_REPLACE overwrites the row of a url already stored, so the newest path wins.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The local file of a finished download of the url, or null.
     */
    public synchronized String getDownloadPath(String url) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"path"}, "url = ?", new String[]{url}, null, null, null);
        try {
            // A url with no row yields null, which DownloadManager treats as not yet downloaded.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
