/*
 * Opens the app's SQLite file "zhiYue.db" and keeps its schema at version 14. A new database gets
 * all its tables from onCreate. An older one is brought forward by onUpgrade, which enters a
 * switch at the stored version and runs every later step in turn. Each table's SQL comes from a
 * static createTable on a store class, which is passed the table name. The two private helpers
 * build a drop statement and the article location table.
 */
package com.dormevio.zhiyue.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormevio.zhiyue.android.store.ArticleLocationTable;
import com.dormevio.zhiyue.android.store.CacheEntry;
import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.store.DraftData;
import com.dormevio.zhiyue.android.store.H5LocalData;
import com.dormevio.zhiyue.android.store.PushInfo;
import com.dormevio.zhiyue.android.store.RedPackage;
import com.dormevio.zhiyue.android.store.SearchHistory;
import com.dormevio.zhiyue.android.store.SearchHistoryItem;
import com.dormevio.zhiyue.android.store.SearchServiceHistoryTable;
import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.dormevio.zhiyue.android.store.VideoClipBgm;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 这里记录数据库的版本迁移
 * <p>
 * 请每次创建新版本时候都记得更新DB版本号，并在 upgrade 方法里添加对当前版本的处理
 */
@NBSInstrumented
public class ZhiYueDatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this number with the version stored in the file and calls
     * onUpgrade when the stored one is lower. Raising it to 15 means adding a case 14 to the
     * switch and updating onCreate.
     */
    private static final int DATABASE_VERSION = 14;

    /**
     * Passing null as the cursor factory makes SQLite use its default cursors. Opening is lazy:
     * neither onCreate nor onUpgrade runs until a readable or writable database is first
     * requested.
     */
    public ZhiYueDatabaseHelper(Context context) {
        super(context, "zhiYue.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With a null database nothing is created, and the helper still records the new version.
        if (db == null) {
            return;
        }
        // onCreate builds the full current schema in one pass, so it must list every table that
        // any case in onUpgrade adds.
        db.execSQL(CacheEntry.createTable("user_info"));
        db.execSQL(SearchHistory.createTable("search_history"));
        db.execSQL(SearchHistoryItem.createTable("search_second_history"));
        db.execSQL(SearchServiceHistoryTable.createTable("search_service_history"));
        db.execSQL(DraftData.createTable("post_info"));
        db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
        db.execSQL(PushInfo.createTable("push_info"));
        // The article location table goes through a helper so that onCreate and several upgrade
        // cases share one table name.
        createArticleLocationTable(db);
        db.execSQL(RedPackage.createTable("red_package"));
        db.execSQL(CommentContentTable.createTable("comment_content"));

        db.execSQL(H5LocalData.createTable("h5_localdata"));
        db.execSQL(VideoClipBgm.createTable("video_clip_bgm"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Like onCreate, a null database skips every step while the version number is still
        // bumped.
        if (db == null) {
            return;
        }

        // The old version picks the entry case; each case falls through to the next, so an old
        // database gets every later step.
        switch (oldVersion) {
            // This is the oldest entry point, so it runs its own statements plus every later case.
            // A version 1 file creates comment_content here, and case 11 then drops and rebuilds
            // that table.
            case 1:
                db.execSQL(SearchHistory.createTable("search_history"));
                db.execSQL(CommentContentTable.createTable("comment_content"));
                db.execSQL(SearchHistoryItem.createTable("search_second_history"));
                db.execSQL(SearchServiceHistoryTable.createTable("search_service_history"));
                db.execSQL(DraftData.createTable("post_info"));
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 2:
                db.execSQL(CommentContentTable.createTable("comment_content"));
                db.execSQL(SearchHistoryItem.createTable("search_second_history"));
                db.execSQL(SearchServiceHistoryTable.createTable("search_service_history"));
                db.execSQL(DraftData.createTable("post_info"));
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 3:
                db.execSQL(SearchHistoryItem.createTable("search_second_history"));
                db.execSQL(SearchServiceHistoryTable.createTable("search_service_history"));
                db.execSQL(DraftData.createTable("post_info"));
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 4:
                db.execSQL(SearchServiceHistoryTable.createTable("search_service_history"));
                db.execSQL(DraftData.createTable("post_info"));
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 5:
                db.execSQL(DraftData.createTable("post_info"));
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 6:
                db.execSQL(SubjectSearchHistoryItem.createTable("subject_search_history"));
                db.execSQL(PushInfo.createTable("push_info"));
                // From version 6, post_info is dropped and then rebuilt, so saved drafts are
                // cleared and the table takes DraftData's current columns. Version 7 and version 8
                // files repeat this in their own cases.
                db.execSQL(buildDropTableSql("post_info"));
                db.execSQL(DraftData.createTable("post_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 7:
                db.execSQL(PushInfo.createTable("push_info"));
                db.execSQL(buildDropTableSql("post_info"));
                db.execSQL(DraftData.createTable("post_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 8:
                db.execSQL(buildDropTableSql("post_info"));
                db.execSQL(DraftData.createTable("post_info"));
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 9:
                // Starting at 9, the article location and red package tables are created, then
                // cases 10 through 13 run. For example, a version 9 file ends up with these two
                // tables plus a rebuilt comment_content, h5_localdata and video_clip_bgm.
                createArticleLocationTable(db);
                db.execSQL(RedPackage.createTable("red_package"));
            case 10:
                db.execSQL(RedPackage.createTable("red_package"));
            case 11:
                // Dropping first rebuilds comment_content with the current schema; existing rows
                // are lost.
                db.execSQL(buildDropTableSql("comment_content"));
                db.execSQL(CommentContentTable.createTable("comment_content"));
                // falls through
            case 12:
                // A version 12 file only needs the H5 local data table and the BGM table below it.
                db.execSQL(H5LocalData.createTable("h5_localdata"));
                // falls through
            case 13:
                // This is the newest step. The break stops the switch here, so any later case must
                // be placed above it or take over the break.
                db.execSQL(VideoClipBgm.createTable("video_clip_bgm"));
                break;
            // A stored version outside 1 to 13, for example one already at 14, runs no statement.
            default:
                break;
        }
    }

    /**
     * The IF EXISTS clause lets the drop succeed even when the table was never created.
     */
    private String buildDropTableSql(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }

    /**
     * All callers pass their own open database. This helper only runs the statement and keeps no
     * reference to the database.
     */
    private void createArticleLocationTable(SQLiteDatabase db) {
        db.execSQL(ArticleLocationTable.createTable("article_location_manager"));
    }
}
