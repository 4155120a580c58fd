/*
 * Keeps key/value strings for H5 pages in the h5_localdata table. Reads, writes and deletes all go
 * by key. Every method catches exceptions and logs them: a read returns null, a save or delete
 * returns false. Callers therefore get a plain result instead of an exception.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.H5LocalData;
import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 
 * 从数据库读写H5LocalData数据的类
 * 
 */
@NBSInstrumented
public class H5LocalDataDao extends BaseDao {

	public H5LocalDataDao(Context context) {
		super(context);
	}

	/**
	 * 获取本地的H5 JS需要的数据信息
	 * 
	 * @param key
	 * @return dbLocalData
	 */
	public H5LocalData getLocalData(String key) {
		// Any exception from the query or cursor is logged, and the method returns null. A missing
		// key returns null too.
		try {

			SQLiteDatabase database = getDatabase();
			if (database == null)
				return null;
			String where = H5LocalData.keyColumn + "=?";

			Cursor cursor = null;
			if (!(database instanceof SQLiteDatabase)) {
				cursor = database.query("h5_localdata", null, where,
						new String[] { key }, null, null, null);
			} else {
				cursor = NBSSQLiteInstrumentation.query(
						database, "h5_localdata", null, where,
						new String[] { key }, null, null, null);
			}

			// Only the first matching row is read; the cursor is closed on both the found and
			// not-found paths.
			if (cursor.moveToNext()) {
				H5LocalData localData = new H5LocalData();
				localData.key = cursor.getString(cursor
						.getColumnIndex(H5LocalData.keyColumn));
				localData.value = cursor.getString(cursor
						.getColumnIndex(H5LocalData.valueColumn));
				cursor.close();
				return localData;
			}
			cursor.close();
		} catch (Exception e) {
			Logger.errorWithThrowable("DBLocalDataManager",
					"getDBLocalData  error ", e);
		}
		return null;

	}

	/**
	 * 向本地数据库加入H5需要的数据
	 * 
	 * @param localData
	 * @return 是否保存成功 returns true 保存成功
	 */
	public boolean saveLocalData(H5LocalData localData) {
		boolean bResult = false;
		SQLiteDatabase database = getDatabase();

		if (database == null)
			return bResult;
		try {

			// replaceOrThrow inserts the row, or replaces an existing row that conflicts on a
			// unique constraint. On failure it throws, which the catch below turns into a false
			// result.
			database.beginTransaction();
			ContentValues values = localData.toContentValues();
			if (!(database instanceof SQLiteDatabase)) {
				database.replaceOrThrow("h5_localdata", null, values);
			} else {
				NBSSQLiteInstrumentation.replaceOrThrow(
						database, "h5_localdata", null, values);
			}
			database.setTransactionSuccessful();
			// Set only after the write and the commit mark both succeeded, so a true result means
			// the row was written.
			bResult = true;
		} catch (Exception e) {
			Logger.errorWithThrowable("DBLocalDataManager",
					"addDBLocalData  error ", e);
		} finally {
			// Runs on success and failure alike. Without the success mark it rolls back the
			// replace.
			database.endTransaction();
		}
		return bResult;
	}

	/**
	 * Deletes every row with the key and returns true only if at least one row went. A missing
	 * key, a null database or an exception all give false.
	 */
	public boolean deleteLocalData(String key) {
		try {
			SQLiteDatabase database = getDatabase();
			if (database == null)
				return false;
			String whereClause = H5LocalData.keyColumn + "=?";
			int count;

			if (!(database instanceof SQLiteDatabase)) {
				count = database.delete("h5_localdata", whereClause,
						new String[] { key });
			} else {
				count = NBSSQLiteInstrumentation.delete(
						database, "h5_localdata", whereClause,
						new String[] { key });
			}
			return count > 0;
		} catch (Exception e) {
			Logger.errorWithThrowable("DBLocalDataManager",
					"deleteDBLocalData  error ", e);
		}
		return false;
	}

}
