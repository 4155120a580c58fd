/*
 * Records push keys with time stamps in the push_info table. Each save inserts a new row.
 * getPushInfo returns the newest row for a key, and deleteBefore removes rows stamped at or before
 * a cutoff. Every method returns early when the database is null.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.PushInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class PushInfoDao extends BaseDao {

	public PushInfoDao(Context context) {
		super(context);
	}

	public PushInfo getPushInfo(String key) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return null;

		String where = PushInfo.keyColumn + "=?";

		Cursor cursor = null;

		// Sorting by time stamp descending puts the newest row for the key first, and only that
		// row is read.
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("push_info", null, where,
					new String[] { key }, null, null,
					PushInfo.timeStampColumn + " desc");
		} else {
			cursor = NBSSQLiteInstrumentation.query(database,
					"push_info", null, where, new String[] { key },
					null, null, PushInfo.timeStampColumn + " desc");
		}

		if (cursor.moveToNext()) {
			PushInfo search = new PushInfo();
			search.key = cursor.getString(cursor
					.getColumnIndex(PushInfo.keyColumn));
			// The time stamp is read as a long, unlike the string time stamps of the other tables.
			search.timeStamp = cursor.getLong(cursor
					.getColumnIndex(PushInfo.timeStampColumn));
			cursor.close();
			return search;
		}
		cursor.close();
		return null;
	}

	/**
	 * 插入PushInfo数据
	 * 
	 */
	public void savePushInfo(PushInfo pushInfo) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// The insert runs in a transaction that endTransaction rolls back unless it is marked
		// successful.
		database.beginTransaction();
		try {
			ContentValues values = pushInfo.toContentValues();

			if (!(database instanceof SQLiteDatabase)) {
				database.insert("push_info", null, values);

			} else {
				NBSSQLiteInstrumentation
						.insert(database,
								"push_info", null, values);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}


	/**
	 * 清理一定时间前保存的push标识
	 * @param timeStamp
	 */
	public void deleteBefore(long timeStamp) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// The cutoff is inclusive. deleteBefore(1000) removes rows stamped 1000 or 999 but keeps
		// 1001. The value is bound as its decimal text.
		String where = PushInfo.timeStampColumn + "<=?";

		if (!(database instanceof SQLiteDatabase)) {
			database.delete("push_info", where,
					new String[] { timeStamp + "" });
		} else {
			NBSSQLiteInstrumentation.delete(database,
					"push_info", where, new String[] { timeStamp + "" });
		}
	}
}
