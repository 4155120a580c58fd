/*
 * Keeps one history text under the fixed key history; saveHistory skips blank text and returns the
 * key only when it wrote.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class HistoryCache extends TextStorage {

	public HistoryCache(RootDirProvider config) {
		super(config);
	}

	public String saveHistory(String history) throws IOException {
		if (StringUtils.isBlank(history))
			return "";
		String staticKey = "history";
		writeText(history, staticKey);
		return staticKey;
	}

	public String getHistory() throws IOException {
		String staticKey = "history";
		return readText(staticKey);
	}

}
