/*
 * Stores comments in the comment_content table, keyed by user id, article id and comment id.
 * replaceComment deletes the row with the same key and then inserts the new one. findComment uses
 * the same key and maps a null user or comment id to an empty string. Each method returns early,
 * without touching the database, when getDatabase() is null.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommentDao extends BaseDao {

	public CommentDao(Context context) {
		super(context);
	}

	/**
	 * 根据用户id、文章id和评论id获得评论
	 * 
	 * @param userId
	 * @param type
	 * @param articleId
	 * @param commentId
	 * @return comment 评论
	 */

	public CommentContentTable findComment(String userId, String type,
			String articleId, String commentId) {
		// A null article id returns null without querying; a null database does the same.
		if (articleId == null)
			return null;
		SQLiteDatabase database = getDatabase();

		if (database == null)
			return null;

		String where = CommentContentTable.userIdColumn + "=? and "
				+ CommentContentTable.articleIdColumn + "=? and "
				+ CommentContentTable.commentIdColumn + "=?";

		// Null user and comment ids become "" so they can be bound as arguments. A call with
		// userId null therefore finds rows stored with an empty user id.
		String userid = "";
		if (userId != null) {
			userid = userId;
		}
		String commentid = "";
		if (commentId != null) {
			commentid = commentId;
		}
		Cursor cursor = null;

		// A non-null database always passes this instanceof test, so the query goes through the
		// instrumentation helper. It takes the same table, where clause and arguments.
		if (!(database instanceof SQLiteDatabase)) {
			cursor = database.query("comment_content", null, where,
					new String[] { userid, articleId, commentid }, null, null, null);
		} else {
			cursor = NBSSQLiteInstrumentation.query(
					database, "comment_content", null, where,
					new String[] { userid, articleId, commentid }, null, null, null);
		}
		List<CommentContentTable> list = new ArrayList<CommentContentTable>();
		// A single object is filled in place for every row. If two rows match, it holds the second
		// row's values. If none match, it keeps its default fields.
		CommentContentTable comment = new CommentContentTable();

		while (cursor.moveToNext()) {

			comment.userId = cursor
					.getString(cursor.getColumnIndex(CommentContentTable.userIdColumn));
			comment.type = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.typeColumn));
			comment.articleId = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.articleIdColumn));
			comment.commentId = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.commentIdColumn));
			comment.commentText = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.commentTextColumn));
			comment.timeStamp = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.timeStampColumn));
			comment.atUsersJson = cursor.getString(cursor
					.getColumnIndex(CommentContentTable.atUsersColumn));

			list.add(comment);
		}
		cursor.close();

		// The result is never null once the query runs; callers must inspect the fields to tell
		// whether a row was found.
		return comment;
	}

	/**
	 * 插入评论
	 * 
	 * @param comment
	 */
	public void insertComment(CommentContentTable comment) {
		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		// The insert runs in a transaction. Unless setTransactionSuccessful is reached,
		// endTransaction in the finally block rolls it back.
		database.beginTransaction();

		try {

			ContentValues values = comment.toContentValues();

			if (!(database instanceof SQLiteDatabase)) {
				database.insert("comment_content", null, values);
			} else {
				NBSSQLiteInstrumentation.insert(database,
						"comment_content", null, values);
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * 删除评论
	 * 
	 * @param userId
	 * @param articleId
	 * @param commentId
	 */

	public void deleteComment(String userId, String articleId, String commentId) {

		SQLiteDatabase database = getDatabase();
		if (database == null)
			return;
		String whereClause = CommentContentTable.userIdColumn + "=? and "
				+ CommentContentTable.articleIdColumn + "=? and "
				+ CommentContentTable.commentIdColumn + "=?";

		// This delete runs outside a transaction. Its arguments are bound exactly as given, so
		// callers must not pass null ids.
		if (!(database instanceof SQLiteDatabase)) {
			database.delete("comment_content", whereClause,
					new String[] { userId, articleId, commentId });
		} else {
			NBSSQLiteInstrumentation.delete(database,
					"comment_content", whereClause, new String[] { userId,
							articleId, commentId });
		}

	}

	/**
	 * 插入评论并替换已有的评论
	 * 
	 * @param comment
	 */

	public void replaceComment(CommentContentTable comment) {
		// The same null-to-"" mapping as findComment, so a comment saved with a null user id
		// replaces the row findComment would return. With a null article id no delete happens and
		// the insert runs alone.
		if (comment.articleId != null) {
			deleteComment(comment.userId == null ? "" : comment.userId,
					comment.articleId, comment.commentId == null ? "" : comment.commentId);
		}
		insertComment(comment);
	}
}
