/*
 * Loads one page of comment messages for a user by overriding CachedLoader's hooks. The API client
 * fetches the raw JSON, and its JSON parser builds a CommentMessageListBvo. The text is kept in
 * the provider's message cache under the "comment" key together with the user id, which keeps it
 * apart from the "message" list stored by Message2MeLoader.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.personal.CommentMessageListBvo;

import java.io.IOException;

import org.apache.http.HttpException;

class CommentMessageLoader extends CachedLoader
{

	final PersonalMessageProvider owner;
	final String next;
	final int page;
	/**
	 * Used only for the cache calls and never sent in the request.
	 */
	final String userId;

	CommentMessageLoader(PersonalMessageProvider owner, SystemManagers managers, String next, int page, String userId)
	{
		super(managers);
		this.owner = owner;
		this.next = next;
		this.page = page;
		this.userId = userId;
	}

	@Override
	protected Object parse(String content) throws ApiException
	{
		return parseCommentMessages(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException
	{
		// The page number is sent as a string, so page 3 becomes "3".
		return owner.apiClient.fetchAuthorInfo(next, "" + page);
	}

	protected CommentMessageListBvo parseCommentMessages(String content) throws ApiException
	{
		return owner.apiClient.getJsonParser().parseCommentMessageListBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException
	{
		// Store and read pass the same key and userId pair, so they work on the same cached entry
		// for this user.
		owner.messageCache.saveMessageFile(getStoreKey(), content, userId);
	}

	@Override
	protected String readFromStore() throws IOException
	{
		return owner.messageCache.getMessageFile(getStoreKey(), userId);
	}

	@Override
	protected String getStoreKey()
	{
		return "comment";
	}

}
