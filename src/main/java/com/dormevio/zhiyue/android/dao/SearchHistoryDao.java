/*
 * Keeps search words in the search_history table. saveSearch looks a word up by findIdByWord and
 * then updates that row by _id, or inserts a new one when none is found. getAll returns up to 20
 * words, newest first; deleteWord and clear remove rows. With a null database, reads return an
 * empty list or -1 and writes do nothing.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.SearchHistory;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作SearchHistory型数据表
 * 
 */
@NBSInstrumented
public class SearchHistoryDao extends BaseDao {

	public SearchHistoryDao(Context context) {
		super(context);
	}

	/**
	 * 读取最近的20条搜索词汇
	 * 
	 * @return List<SearchHistory>
	 */
	public List<SearchHistory> getAll() {
		List<SearchHistory> list = new ArrayList<>();
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return list;
		// Only the word column is selected, which is why rows are read with index 0.
		String[] colums = { SearchHistory.wordColumn };

		Cursor cursor = null;

		// Newest first by time stamp, capped at 20 rows by the limit argument. With 25 stored
		// words, the 5 oldest are left out.
		String order = SearchHistory.timeStampColumn + " desc";
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("search_history", colums, null, null,
					null, null, order, 20 + "");
		} else {
			cursor = NBSSQLiteInstrumentation.query(database,
					"search_history", colums, null, null, null, null,
					order, 20 + "");
		}
		while (cursor.moveToNext()) {
			String word = cursor.getString(0);
			list.add(new SearchHistory(word));
		}

		cursor.close();
		return list;
	}

	/**
	 * 根据搜索词汇查找主键_id，存在则更新其属性，否则插入这个搜索词汇
	 * 
	 * @param search
	 */
	public void saveSearch(SearchHistory search) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// -1 means the word was not found, or the database is null. With a null database the
		// method has already returned, so here -1 means "not found".
		int id = findIdByWord(search.getWord());
		if (id < 0) {
			ContentValues values = search.toContentValues();
			if (!(database instanceof SQLiteDatabase)) {
				database.insert("search_history", null, values);
			} else {
				NBSSQLiteInstrumentation.insert(database,
						"search_history", null, values);
			}
		} else {
			// The existing row is rewritten with every value from search.toContentValues(),
			// matched by its _id.
			ContentValues values = search.toContentValues();
			// 根据_id更新记录
			String where = "_id" + " = ?";
			String[] strArr = new String[] { (id + "") };

			if (!(database instanceof SQLiteDatabase)) {
				database.update("search_history", values, where, strArr);
			} else {
				NBSSQLiteInstrumentation.update(database,
						"search_history", values, where, strArr);
			}
		}
	}

	/**
	 * 根据词汇查找主键id
	 * 
	 * @param word
	 * @return int
	 */
	public int findIdByWord(String word) {

		SQLiteDatabase database = getDatabase();

		if (database == null)
			return -1;
		String[] colums = { "_id" };
		String where = SearchHistory.wordColumn + " = ?";
		Cursor cursor = null;
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("search_history", colums, where,
					new String[] { word }, null, null, null);
		} else {
			cursor = NBSSQLiteInstrumentation.query(database,
					"search_history", colums, where,
					new String[] { word }, null, null, null);
		}
		// Stays -1 when no row has the word. When several do, the first row's _id is returned.
		int id = -1;
		if (cursor.moveToNext()) {
			id = cursor.getInt(0);
		}
		cursor.close();
		return id;
	}

	/**
	 * 删除数据库中对应搜索词汇的词条
	 * 
	 * @param search
	 *            词汇
	 * 
	 */
	public void deleteWord(SearchHistory search) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// Removes every row holding the word, not just one.
		String where = SearchHistory.wordColumn + "= ?";
		String[] strArr = new String[] { search.getWord() };
		if (!(database instanceof SQLiteDatabase)) {
			database.delete("search_history", where, strArr);
		} else {
			NBSSQLiteInstrumentation.delete(database,
					"search_history", where, strArr);
		}
	}

	/**
	 * 清空数据库数据
	 */
	public void clear() {

		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// A null where clause deletes all rows of the table.
		if (!(database instanceof SQLiteDatabase)) {
			database.delete("search_history", null, null);
		} else {
			NBSSQLiteInstrumentation.delete(database,
					"search_history", null, null);
		}
	}
}
