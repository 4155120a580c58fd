/*
 * Exercises ZhiYueDatabaseHelper against zhiYue.db. One test checks the primary key of
 * h5_localdata. Two tests build an old-version file by hand and check that the helper upgrades it
 * when it opens it. Each upgrade test first deletes the database, then writes the older schema
 * with plain SQLiteDatabase, sets the version and closes the file. The helper's
 * getWritableDatabase then finds a stored version below its own and runs its upgrade path.
 */
package com.dormevio.zhiyue.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.store.H5LocalData;
import com.dormevio.zhiyue.android.store.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ZhiYueDatabaseHelperTest {

    @Test
    public void pageDataIsKeptInZhiyueDb() {
        // getWritableDatabase creates or upgrades the file before the inserts, so the table exists
        // at this point.
        SQLiteDatabase db = new ZhiYueDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("h5_localdata", null, new H5LocalData("city", "42").toContentValues());
        // The key is the primary key: a second insert of the same key is refused.
        assertEquals(-1, db.insert("h5_localdata", null, new H5LocalData("city", "43").toContentValues()));

        // The stored value is still the first one, 42: the refused second insert changed nothing.
        Cursor cursor = db.query("h5_localdata", null, H5LocalData.keyColumn + "=?", new String[]{"city"},
                null, null, null);
        assertTrue(cursor.moveToNext());
        assertEquals("42", cursor.getString(cursor.getColumnIndex(H5LocalData.valueColumn)));
        cursor.close();
        db.close();
    }

    @Test
    public void aDatabaseKeptFromAnOlderVersionGetsTheNewerTables() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting first means a file left by an earlier test cannot change the starting version.
        context.deleteDatabase("zhiYue.db");
        File file = context.getDatabasePath("zhiYue.db");
        // openOrCreateDatabase on a File does not create missing folders, so the parent folder is
        // made first.
        file.getParentFile().mkdirs();
        // a version 10 database, as an install of that time left it
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL(SearchHistory.createTable("search_history"));
        old.setVersion(10);
        old.close();

        SQLiteDatabase db = new ZhiYueDatabaseHelper(context).getWritableDatabase();
        // The helper's version is 14, so opening a version 10 file must apply every later step.
        // Only search_history existed at 10, so the upgrade must create all three checked tables.
        assertEquals(14, db.getVersion());
        for (String table : new String[]{"red_package", "h5_localdata", "video_clip_bgm"}) {
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
            assertTrue(table, cursor.moveToNext());
            cursor.close();
        }
        db.close();
    }

    @Test
    public void aVersion11CommentTableIsRebuiltWithTheCurrentColumns() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("zhiYue.db");
        File file = context.getDatabasePath("zhiYue.db");
        file.getParentFile().mkdirs();
        // a version 11 database whose comment_content has no at-users column yet
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE comment_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, userId VARCHAR,"
                + " type VARCHAR, articleId VARCHAR, commentId VARCHAR, commentText VARCHAR, timeStamp VARCHAR)");
        old.setVersion(11);
        old.close();

        SQLiteDatabase db = new ZhiYueDatabaseHelper(context).getWritableDatabase();
        // A query with no rows is enough: its cursor still reports the table's columns, so
        // getColumnIndex finds atUsers only if the upgrade rebuilt the table.
        Cursor cursor = db.query("comment_content", null, null, null, null, null, null);
        assertTrue(cursor.getColumnIndex(CommentContentTable.atUsersColumn) >= 0);
        cursor.close();
        db.close();
    }
}
