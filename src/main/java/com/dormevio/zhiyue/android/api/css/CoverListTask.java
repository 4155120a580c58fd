/*
 * Loads the cover list. fetchRegionConfig supplies the raw response, which is parsed into a list
 * of CoverBvo and kept in owner.coverCache's history slot.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CoverBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

/**
 * 封面列表
 */
class CoverListTask extends CachedLoader {

	final CoverProvider owner;

	CoverListTask(CoverProvider owner, SystemManagers storage) {
		super(storage);
		this.owner = owner;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseCoverList(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return owner.apiClient.fetchRegionConfig();
	}

	protected List<CoverBvo> parseCoverList(String content)
			throws ApiException {
		return owner.apiClient.getJsonParser().parseCoverBvoList(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// What is cached is the raw text, not the parsed list, so readFromStore hands back that
		// same text.
		owner.coverCache.saveHistory(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.coverCache.getHistory();
	}

	@Override
	protected String getStoreKey() {
		return "cover-list";
	}
}
