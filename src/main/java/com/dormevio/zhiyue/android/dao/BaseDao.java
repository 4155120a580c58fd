/*
 * Opens a writable SQLite database for each DAO built on it. It does this through one helper held
 * in a static field, so every subclass shares it. If opening fails, the error is reported and
 * logged instead of thrown, and the database stays null. That is why each subclass method checks
 * getDatabase() for null first.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.database.ZhiYueDatabaseHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

public class BaseDao {

	/**
	 * 因为只有一个数据库帮助类，所以是共享的
	 */
	public static ZhiYueDatabaseHelper helper;

	private SQLiteDatabase database;

	public BaseDao(Context context) {
		// Only the first construction creates the helper; contexts passed to later constructions
		// are not used for it.
		if (helper == null)
			helper = new ZhiYueDatabaseHelper(context);
		try {
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			AnalyticsReporter.reportError(ZhiyueApplication.getInstance(), e);
			Logger.errorWithThrowable("DBManager", "DBManager error ", e);
		}
	}

	/**
	 * Null when the constructor could not open the database.
	 */
	public SQLiteDatabase getDatabase() {
		return database;
	}

}
