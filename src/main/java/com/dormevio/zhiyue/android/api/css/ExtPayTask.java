/*
 * Loads the app top-up item list. fetchDefaultSettings supplies the raw response, which is parsed
 * into a list of AppPayItem and cached in owner.extCache's app-pay slot. Each step is logged under
 * the ExtProvider tag.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

/**
 * 扩展-应用充值
 */
class ExtPayTask extends CachedLoader {

	final ExtProvider owner;

	ExtPayTask(ExtProvider owner, SystemManagers storage) {
		super(storage);
		this.owner = owner;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseAppPay(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		Logger.debug("ExtProvider", "getContentFromInternet");
		return owner.apiClient.fetchDefaultSettings();
	}

	protected List<AppPayItem> parseAppPay(String content) throws ApiException {
		Logger.debug("ExtProvider", "parseContent");
		return owner.apiClient.getJsonParser().parseAppPayItemList(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		Logger.debug("ExtProvider", "storeContent");
		owner.extCache.saveAppPa(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		Logger.debug("ExtProvider", "readContentFromStore");
		return owner.extCache.getAppPa();
	}

	@Override
	protected String getStoreKey() {
		// This key is the same as ExtScoreRulesTask's, although the two tasks cache different
		// content in different slots.
		return "ext-score-rules";
	}
}
