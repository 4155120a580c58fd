/*
 * Carries one draft (target clip, title, body, image ids, optional contact details, optional link
 * preview and an upload status) as public fields and maps it to a SQLite row. createTable and
 * toContentValues both read the static column-name fields. Each field therefore appears once in
 * the schema and once in the ContentValues, and adding a field means touching both.
 */
package com.dormevio.zhiyue.android.store;

import android.content.ContentValues;

public class DraftData
{
	public static String userIdColumn = "userId";
	public static String clipIdColumn = "clipId";
	public static String clipNameColumn = "clipName";
	public static String titleColumn = "title";
	public static String contentColumn = "content";
	public static String imageIdsColumn = "imageIds";
	public static String hasContactColumn = "hasContact";
	public static String contactNameColumn = "contactName";
	public static String contactAddrColumn = "contactAddr";
	public static String contactTelColumn = "contactTel";
	public static String linkUrlColumn = "linkUrl";
	public static String linkTitleColumn = "linkTitle";
	public static String linkDescColumn = "linkDesc";
	public static String linkImgColumn = "linkImg";
	public static String linkTypeColumn = "linkType";
	public static String uploadStatColumn = "uploadStat";
	public static String timeStampColumn = "timeStamp";
	
	public String userId;
	public String clipId;
	public String clipName;
	public String title;
	public String content;
	public String imageIds;
	/**
	 * hasContact and linkType are the only int fields and map to the two INTEGER columns; every
	 * other column is VARCHAR.
	 */
	public int hasContact;
	public String contactName;
	public String contactAddr;
	public String contactTel;
	public String linkUrl;
	public String linkTitle;
	public String linkDesc;
	public String linkImg;
	public int linkType;
	public String uploadStat;
	public String timeStamp;
	
	public DraftData()
	{
	}
	
	/**
	 * No space separates the table name from the opening parenthesis, which SQLite accepts. Column
	 * order here need not match toContentValues, because ContentValues is keyed by column name.
	 */
	public static String createTable(final String tableName)
	{
		return "CREATE TABLE IF NOT EXISTS " + tableName + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + userIdColumn + " VARCHAR," + clipIdColumn + " VARCHAR," + clipNameColumn + " VARCHAR," + titleColumn + " VARCHAR," + contentColumn + " VARCHAR," + imageIdsColumn + " VARCHAR," + hasContactColumn + " INTEGER," + contactNameColumn + " VARCHAR," + contactAddrColumn + " VARCHAR," + contactTelColumn + " VARCHAR," + linkUrlColumn + " VARCHAR," + linkTitleColumn + " VARCHAR," + linkDescColumn
				+ " VARCHAR," + linkImgColumn + " VARCHAR," + linkTypeColumn + " INTEGER," + uploadStatColumn + " VARCHAR," + timeStampColumn + " VARCHAR)";
	}
	
	/**
	 * The String fields default to null, so any of them left unset before this call is stored as
	 * SQL NULL rather than as an empty string.
	 */
	public ContentValues toContentValues()
	{
		final ContentValues cv = new ContentValues();
		cv.put(userIdColumn, userId);
		cv.put(clipIdColumn, clipId);
		cv.put(clipNameColumn, clipName);
		cv.put(titleColumn, title);
		cv.put(contentColumn, content);
		cv.put(imageIdsColumn, imageIds);
		cv.put(hasContactColumn, hasContact);
		cv.put(contactNameColumn, contactName);
		cv.put(contactAddrColumn, contactAddr);
		cv.put(contactTelColumn, contactTel);
		cv.put(linkUrlColumn, linkUrl);
		cv.put(linkTitleColumn, linkTitle);
		cv.put(linkDescColumn, linkDesc);
		cv.put(linkImgColumn, linkImg);
		cv.put(linkTypeColumn, linkType);
		cv.put(uploadStatColumn, uploadStat);
		cv.put(timeStampColumn, timeStamp);
		return cv;
	}
}
