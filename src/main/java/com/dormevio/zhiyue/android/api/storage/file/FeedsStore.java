/*
 * Reads and writes the latest-feeds text under the single key feeds_new; blank data is not written
 * and yields an empty string instead of the key.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

/**
 * 最新文章
 * 
 */
public class FeedsStore extends TextStorage {

	public FeedsStore(RootDirProvider config) {
		super(config);
	}

	public String getFeedsNew() throws IOException {
		String key = "feeds_new";
		return readText(key);
	}

	public String saveFeedsNew(String data) throws IOException {
		if (StringUtils.isBlank(data))
			return "";
		String key = "feeds_new";
		writeText(data, key);
		return key;
	}

}
