/*
 * Serves score rules and app top-up items, both cached in one ScoreRulesCache under the ext
 * folder. The get methods run ExtScoreRulesTask or ExtPayTask with the caller's LoadPolicy and
 * cast the result to the list type that task parses. The save methods serialize a list with
 * JsonWriter and write it to the same slot the matching task stores to and reads from.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.ScoreRulesCache;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ScoreRuleItem;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

/**
 * 扩展接口
 */
public class ExtProvider {

	ZhiyueApiClient apiClient;
	final ScoreRulesCache extCache;
	private final SystemManagers systemManagers;

	public ExtProvider(SystemManagers systemManagers,
			ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;

		// apiClient is already set when the dir provider receives this partly built provider.
		extCache = new ScoreRulesCache(new ExtCacheDirProvider(this,
				systemManagers));
	}

	/*
	 * 获取积分规则
	 */
	public List<ScoreRuleItem> getScoreRules(LoadPolicy policy)
			throws ApiException, HttpException, ApiResponseException,
			IOException {
		Logger.debug("ExtProvider", "getScoreRules " + policy);
		return (List<ScoreRuleItem>) new ExtScoreRulesTask(this, systemManagers).load(policy);
	}

	public void saveScoreRules(List<ScoreRuleItem> ruleItems)
			throws ApiFormatException, IOException {
		// 写入本地保存
		String orderString = JsonWriter.toJson(ruleItems);
		extCache.saveScoreRules(orderString);
	}

	public List<AppPayItem> getAppPay(LoadPolicy policy) throws ApiException,
			HttpException, ApiResponseException, IOException {
		Logger.debug("ExtProvider", "getScoreRules " + policy);
		return (List<AppPayItem>) new ExtPayTask(this, systemManagers).load(policy);
	}

	public void saveAppPay(List<AppPayItem> appPays) throws ApiFormatException,
			IOException {
		// 写入本地保存
		String orderString = JsonWriter.toJson(appPays);
		// This is the slot ExtPayTask reads. A stored value is only useful to that task if
		// parseAppPayItemList can read JsonWriter's output.
		extCache.saveAppPa(orderString);
	}
}
