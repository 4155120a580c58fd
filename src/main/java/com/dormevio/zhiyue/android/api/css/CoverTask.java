/*
 * Fetches the topic config and parses it into a single CoverBvo. It keeps no local copy: the store
 * hook writes nothing and the read hook returns null.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CoverBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import org.apache.http.HttpException;

/**
 * 封面config信息
 */
class CoverTask extends CachedLoader {

	final CoverProvider owner;

	CoverTask(CoverProvider owner, SystemManagers storage) {
		super(storage);
		this.owner = owner;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseCover(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return owner.apiClient.fetchTopicConfig();
	}

	protected CoverBvo parseCover(String content) throws ApiException {
		return owner.apiClient.getJsonParser().parseCoverBvo(content);
	}

	@Override
	protected void storeContent(String content) {
	}

	/**
	 * Because this always returns null, a policy that reads the store finds no cached content for
	 * this task.
	 */
	@Override
	protected String readFromStore() {
		return null;
	}

	@Override
	protected String getStoreKey() {
		return "cover";
	}
}
