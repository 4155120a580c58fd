/*
 * Loads the score rule list. getDefaultConfig supplies the raw response, which is parsed into a
 * list of ScoreRuleItem and cached in owner.extCache's score-rules slot. Each step is logged under
 * the ExtProvider tag.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ScoreRuleItem;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

/**
 * 扩展-积分规则
 */
class ExtScoreRulesTask extends CachedLoader {

	final ExtProvider owner;

	ExtScoreRulesTask(ExtProvider owner, SystemManagers storage) {
		super(storage);
		this.owner = owner;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseScoreRules(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		Logger.debug("ExtProvider", "getContentFromInternet");
		return owner.apiClient.getDefaultConfig();
	}

	protected List<ScoreRuleItem> parseScoreRules(String content)
			throws ApiException {
		Logger.debug("ExtProvider", "parseContent");
		return owner.apiClient.getJsonParser().parseScoreRuleItemList(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		Logger.debug("ExtProvider", "storeContent");
		// ExtProvider.saveScoreRules writes JSON into this same slot, so readFromStore may return
		// either a stored server response or a locally serialized list.
		owner.extCache.saveScoreRules(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		Logger.debug("ExtProvider", "readContentFromStore");
		return owner.extCache.getScoreRules();
	}

	@Override
	protected String getStoreKey() {
		return "ext-score-rules";
	}
}
