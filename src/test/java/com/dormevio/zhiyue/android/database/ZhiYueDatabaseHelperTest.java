package com.dormevio.zhiyue.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.H5LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZhiYueDatabaseHelperTest {

    @Test
    public void pageDataIsKeptInZhiyueDb() {
        SQLiteDatabase db = new ZhiYueDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("h5_localdata", null, new H5LocalData("city", "42").toContentValues());
        // The key is the primary key: a second insert of the same key is refused.
        assertEquals(-1, db.insert("h5_localdata", null, new H5LocalData("city", "43").toContentValues()));

        Cursor cursor = db.query("h5_localdata", null, H5LocalData.keyColumn + "=?", new String[]{"city"},
                null, null, null);
        assertTrue(cursor.moveToNext());
        assertEquals("42", cursor.getString(cursor.getColumnIndex(H5LocalData.valueColumn)));
        cursor.close();
        db.close();
    }
}
