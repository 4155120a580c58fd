/*
 * Loads one page of messages addressed to the user by overriding CachedLoader's hooks. The API
 * client fetches the raw JSON, and its JSON parser builds a Message2MeListBvo. The text is cached
 * in the provider's message cache under the "message" key together with the user id, separate from
 * the "comment" entry used by CommentMessageLoader.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.personal.Message2MeListBvo;

import java.io.IOException;

import org.apache.http.HttpException;

class Message2MeLoader extends CachedLoader
{

	final PersonalMessageProvider owner;
	final String next;
	final int page;
	/**
	 * Used only for the cache calls and never sent in the request.
	 */
	final String userId;

	Message2MeLoader(PersonalMessageProvider owner, SystemManagers managers, String next, int page, String userId)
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
		return parseMessage2Me(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException
	{
		// The page number is sent as a string, so page 0 becomes "0".
		return owner.apiClient.fetchAuthorTags(next, "" + page);
	}

	protected Message2MeListBvo parseMessage2Me(String content) throws ApiException
	{
		return owner.apiClient.getJsonParser().parseMessage2MeListBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException
	{
		// Store and read both use getStoreKey and userId, so they address the same cached entry.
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
		return "message";
	}

}
