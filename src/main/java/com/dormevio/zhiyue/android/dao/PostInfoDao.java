/*
 * Keeps post drafts in the post_info table for one user, whose id is fixed when the DAO is built.
 * findPost, updateStatus, deletePost and has each match rows on both clip id and that user id. One
 * user's DAO therefore never reads or changes another user's drafts. savePost inserts whatever
 * values the draft itself supplies.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.DraftData;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 
 * DAO发贴表
 * 
 */
@NBSInstrumented
public class PostInfoDao extends BaseDao {

	/**
	 * Bound as the second argument in every where clause of this class.
	 */
	private final String userId;

	public PostInfoDao(Context context, String userId) {
		super(context);
		this.userId = userId;
	}

	/**
	 * 根据clipId读取当前用户的贴
	 * 
	 * @return 发贴数据
	 */

	public DraftData findPost(String clipId) {
		// A blank clip id returns null before the database is touched.
		if (StringUtils.isBlank(clipId))
			return null;
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return null;

		String where = DraftData.clipIdColumn + "=? and "
				+ DraftData.userIdColumn + "=?";
		Cursor cursor = null;
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("post_info", null, where,
					new String[] { clipId, userId }, null, null, null);
		} else {
			cursor = NBSSQLiteInstrumentation.query(database,
					"post_info", null, where, new String[] { clipId,
							userId }, null, null, null);
		}

		// Returns a draft with default fields when no row matches. It is never null after the
		// query, so use has() to test for existence. With several matches, the last row read wins.
		DraftData post = new DraftData();

		while (cursor.moveToNext()) {
			post.userId = cursor.getString(cursor
					.getColumnIndex(DraftData.userIdColumn));
			post.clipId = cursor.getString(cursor
					.getColumnIndex(DraftData.clipIdColumn));
			post.clipName = cursor.getString(cursor
					.getColumnIndex(DraftData.clipNameColumn));
			post.title = cursor.getString(cursor
					.getColumnIndex(DraftData.titleColumn));
			post.content = cursor.getString(cursor
					.getColumnIndex(DraftData.contentColumn));
			post.imageIds = cursor.getString(cursor
					.getColumnIndex(DraftData.imageIdsColumn));
			// hasContact and linkType are read as ints; every other column is read as a string.
			post.hasContact = cursor.getInt(cursor
					.getColumnIndex(DraftData.hasContactColumn));
			post.contactName = cursor.getString(cursor
					.getColumnIndex(DraftData.contactNameColumn));
			post.contactAddr = cursor.getString(cursor
					.getColumnIndex(DraftData.contactAddrColumn));
			post.contactTel = cursor.getString(cursor
					.getColumnIndex(DraftData.contactTelColumn));
			post.linkUrl = cursor.getString(cursor
					.getColumnIndex(DraftData.linkUrlColumn));
			post.linkTitle = cursor.getString(cursor
					.getColumnIndex(DraftData.linkTitleColumn));
			post.linkDesc = cursor.getString(cursor
					.getColumnIndex(DraftData.linkDescColumn));
			post.linkImg = cursor.getString(cursor
					.getColumnIndex(DraftData.linkImgColumn));
			post.linkType = cursor.getInt(cursor
					.getColumnIndex(DraftData.linkTypeColumn));
			post.uploadStat = cursor.getString(cursor
					.getColumnIndex(DraftData.uploadStatColumn));
			post.timeStamp = cursor.getString(cursor
					.getColumnIndex(DraftData.timeStampColumn));

		}
		cursor.close();

		return post;
	}

	/**
	 * 插入发贴数据
	 * 
	 * @param item
	 */
	public void savePost(DraftData item) {

		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;

		// A plain insert with no transaction and no existence check. The row gets the user id from
		// item.toContentValues(), not this DAO's userId field.
		ContentValues values = item.toContentValues();
		if (!(database instanceof SQLiteDatabase)) {
			database.insert("post_info", null, values);
		} else {
			NBSSQLiteInstrumentation.insert(database,
					"post_info", null, values);
		}
	}

	/**
	 * 更新发贴的上传状态和时间戳
	 * 
	 * @param status
	 * @param clipId
	 */
	public void updateStatus(int status, String clipId) {
		// The status is stored as its decimal text, so 3 becomes "3". The time stamp becomes the
		// current epoch milliseconds as text.
		ContentValues values = new ContentValues();
		values.put(DraftData.uploadStatColumn, status + "");
		values.put(DraftData.timeStampColumn,
				String.valueOf(System.currentTimeMillis()));

		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// Only this user's row for the clip is updated; the call does nothing when no such row
		// exists.
		String where = DraftData.clipIdColumn + "=? and "
				+ DraftData.userIdColumn + "=?";
		if (!(database instanceof SQLiteDatabase)) {
			database.update("post_info", values, where,
					new String[] { clipId, userId });
		} else {
			NBSSQLiteInstrumentation.update(database,
					"post_info", values, where, new String[] { clipId,
							userId });
		}
	}

	public void deletePost(String clipId) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		String where = DraftData.clipIdColumn + "=? and "
				+ DraftData.userIdColumn + "=?";
		// Any exception during the delete is printed and swallowed, so callers see no failure.
		try {
			if (!(database instanceof SQLiteDatabase)) {
				database.delete("post_info", where, new String[] {
						clipId, userId });
			} else {
				NBSSQLiteInstrumentation.delete(database,
						"post_info", where, new String[] { clipId,
								userId });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean has(String clipId) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return false;

		String[] columns = { "_id" };
		String where = DraftData.clipIdColumn + "=? and "
				+ DraftData.userIdColumn + "=?";

		Cursor cursor = null;
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("post_info", columns, where,
					new String[] { clipId, userId }, null, null, null);
		} else {
			cursor = NBSSQLiteInstrumentation.query(database,
					"post_info", columns, where, new String[] { clipId,
							userId }, null, null, null);
		}

		// Only the _id column is fetched. Any matching row whose _id is 0 or more counts as
		// present; no match returns false.
		if (cursor.moveToNext()
				&& cursor.getInt(cursor.getColumnIndex("_id")) >= 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

}
