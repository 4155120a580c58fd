/*
 * Represents one saved comment row (user, type, article, comment id, text, timestamp and mentioned
 * users) and maps it to and from a SQLite table. The mentioned users travel as a JSON string. The
 * seven-argument constructor serializes a list of AtUser into atUsersJson through AtUsersBean,
 * toContentValues writes that string into the atUsers column, and getAtUsers parses it back.
 * createTable and toContentValues share the static column-name fields, so a rename must hold in
 * both.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.article.AtUsersBean;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.util.List;

public class CommentContentTable {
	public static String userIdColumn="userId";
	public static String typeColumn="type";
	public static String articleIdColumn="articleId";
	public static String commentIdColumn="commentId";
	public static String commentTextColumn="commentText";
	public static String timeStampColumn="timeStamp";
	public static String atUsersColumn="atUsers";
	
	public String userId="";
	public String type="";
	public String articleId="";
	public String commentId="";
	public String commentText="";
	public String timeStamp="";
	// mentioned users, stored as serialized AtUsersBean
	public String atUsersJson="";
	
	public CommentContentTable(){
		
	}
	
	/**
	 * Leaves atUsersJson as its empty default, so the row stores an empty atUsers column.
	 */
	public CommentContentTable(String userId,String type,String articleId,String commentId,String commentText,String timeStamp){
		this.userId=userId;
		this.type=type;
		this.articleId=articleId;
		this.commentId=commentId;
		this.timeStamp=timeStamp;
		this.commentText=commentText;
	}
	
	public CommentContentTable(String userId,String type,String articleId,String commentId,String commentText,String timeStamp,List<AtUser> atUsers){
		this.userId=userId;
		this.type=type;
		this.articleId=articleId;
		this.commentId=commentId;
		this.timeStamp=timeStamp;
		this.commentText=commentText;
		// A null or empty list stores an empty string instead of a serialized empty bean, so
		// having no mentions and a failed serialization look the same in the table.
		if(atUsers==null||atUsers.size()==0){
			atUsersJson="";
		}else{
			AtUsersBean bean = new AtUsersBean();
			bean.setAtUsers(atUsers);
			// A serialization failure is printed and swallowed, leaving atUsersJson empty so that
			// construction still succeeds.
			try {
				atUsersJson = JsonWriter.toJson(bean);
			} catch (ApiFormatException e) {
				atUsersJson="";
				e.printStackTrace();
			}
		}
	}
	
	public ContentValues toContentValues(){
		ContentValues cv = new ContentValues();
		cv.put(userIdColumn, userId);
		cv.put(typeColumn, type);
		cv.put(articleIdColumn, articleId);
		cv.put(commentIdColumn, commentId);
		cv.put (commentTextColumn, commentText);
		cv.put (timeStampColumn, timeStamp);
		cv.put (atUsersColumn, atUsersJson);
		return cv ;
	}
	
	public static String createTable(String tableName) {
		return "CREATE TABLE IF NOT EXISTS " + tableName
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ userIdColumn+" VARCHAR,"
				+ typeColumn+" VARCHAR,"
				+ articleIdColumn+" VARCHAR,"
				+ commentIdColumn+" VARCHAR,"
				+ commentTextColumn+" VARCHAR,"
				+ timeStampColumn+" VARCHAR,"
				+ atUsersColumn+" VARCHAR)";
	}
	
	public String getUserId(){
		return userId;
	}
	
	public String getTimeStamp(){
		return timeStamp;
	}
	
	public String getCommentId(){
		return commentId;
	}
	
	public String getCommentText(){
		return commentText;
	}
	
	public String getType(){
		return type;
	}
	
	public String getArticleId(){
		return articleId;
	}
	
	/**
	 * Returns null both when parsing yields no bean and when JsonParser throws ApiException, so
	 * callers must handle null as well as the bean's list.
	 */
	public List<AtUser> getAtUsers(){
		try {
			AtUsersBean JBean = JsonParser.parseObject(atUsersJson, AtUsersBean.class);
			if(JBean!=null){
				return  JBean.getAtUsers();
			}else{
				return null;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return null;
	}
}
