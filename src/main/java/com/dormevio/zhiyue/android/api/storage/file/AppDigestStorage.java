/*
 * Keeps one JSON text in the file "app_digest" through TextStorage. Saving blank JSON is skipped,
 * so an earlier saved copy remains readable.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class AppDigestStorage extends TextStorage {

	public AppDigestStorage(RootDirProvider config) {
		super(config);
	}

	public void saveAppDigest(String json) throws IOException {
		if (StringUtils.isBlank(json)) {
			return;
		}
		String fileName = "app_digest";
		writeText(json, fileName);
	}

	public String read() throws IOException {
		String fileName = "app_digest";
		return readText(fileName);
	}

}
