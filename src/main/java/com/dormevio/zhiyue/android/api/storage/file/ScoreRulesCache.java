/*
 * Caches the score rules under a fixed key, and a second text per application, keyed by the app id
 * of the running ZhiyueApplication. Both savers skip blank data.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class ScoreRulesCache extends TextStorage {

	public ScoreRulesCache(RootDirProvider config) {
		super(config);
	}

	public void saveScoreRules(String data) throws IOException {
		if (StringUtils.isBlank(data))
			return;
		writeText(data, "score_rules");
	}

	public String getScoreRules() throws IOException {
		String key = "score_rules";
		return readText(key);
	}

	/**
	 * Falls back to an empty id when the application instance or its config is not available, so
	 * the key is then apppa_ with no suffix.
	 */
	private String getAppId() {
		return ZhiyueApplication.getInstance() != null
				&& ZhiyueApplication.getInstance().getAppConfig() != null ? ZhiyueApplication
				.getInstance().getAppConfig().getAppId() : "";
	}

	public void saveAppPa(String data) throws IOException {
		if (StringUtils.isBlank(data))
			return;
		String key = getAppId();
		writeText(data, "apppa_" + key);
	}

	public String getAppPa() throws IOException {
		String key = getAppId();
		return readText("apppa_" + key);
	}

}
