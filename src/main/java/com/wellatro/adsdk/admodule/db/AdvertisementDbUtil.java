/*
 * Keeps two SQLite tables in yd_ad_download.db. ad_download holds one row per system download id,
 * with the ad's aid, action url, event, report flag, status and package name. ad_package holds the
 * apk uri of each package name. getDb lazily creates one shared helper on the application context,
 * and each method runs its statement synchronously on the calling thread. A repeated download id
 * or package name replaces the earlier row.
 */
package com.wellatro.adsdk.admodule.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.ContextUtil;

/**
 * Records of the app downloads that ads started (system download id per ad) and of the packages
 * they downloaded.
 */
public class AdvertisementDbUtil {
    private static final String DB_NAME = "yd_ad_download.db";
    private static final String TABLE_DOWNLOAD = "ad_download";
    private static final String TABLE_PACKAGE = "ad_package";

    private static DbHelper sHelper;

    /**
     * Synchronized so concurrent first calls cannot create two helpers. SQLiteOpenHelper returns
     * the same open database on later getWritableDatabase calls.
     */
    private static synchronized SQLiteDatabase getDb() {
        if (sHelper == null) {
            sHelper = new DbHelper(ContextUtil.getApplicationContext());
        }
        return sHelper.getWritableDatabase();
    }

    public static void createAdRecord(AdvertisementCard card, String event, long downloadId, boolean reportEvent) {
        ContentValues values = new ContentValues();
        values.put("download_id", downloadId);
        values.put("aid", card.getAid());
        values.put("action_url", card.actionUrl);
        values.put("event", event);
        // Stored as 1 or 0, since the column is an INTEGER.
        values.put("report_event", reportEvent ? 1 : 0);
        values.put("status", card.getDownloadStatus());
        // download_id is the primary key, so recording the same download id again replaces the
        // whole earlier row.
        getDb().insertWithOnConflict(TABLE_DOWNLOAD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The download id of the latest record of the card's download url, 0 without one.
     */
    public static long getAdvertisementCardDownloadId(AdvertisementCard card) {
        Cursor cursor = getDb().query(TABLE_DOWNLOAD, new String[]{"download_id"}, "action_url = ?",
                new String[]{String.valueOf(card.actionUrl)}, null, null, "rowid DESC", "1");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static void deleteAdRecordByDownloadId(long downloadId) {
        getDb().delete(TABLE_DOWNLOAD, "download_id = ?", new String[]{String.valueOf(downloadId)});
    }

    public static void updateDownloadAdStatus(AdvertisementCard card, long downloadId) {
        ContentValues values = new ContentValues();
        values.put("status", card.getDownloadStatus());
        values.put("package_name", card.getPackageName());
        // Changes only status and package name. When no row has that download id, nothing is
        // written.
        getDb().update(TABLE_DOWNLOAD, values, "download_id = ?", new String[]{String.valueOf(downloadId)});
    }

    public static void addDownloadPackageRecord(String packageName, String apkFileUri) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("apk_uri", apkFileUri);
        // package_name is the primary key, so the latest apk uri for a package replaces the
        // earlier one.
        getDb().insertWithOnConflict(TABLE_PACKAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Version 1 with no cursor factory. onCreate creates both tables the first time the
            // database is opened.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (download_id INTEGER PRIMARY KEY, aid INTEGER, action_url TEXT,"
                    + " event TEXT, report_event INTEGER, status INTEGER, package_name TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_PACKAGE + " (package_name TEXT PRIMARY KEY, apk_uri TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
