/*
 * Keeps one JSON text in the file "app_share_app" through TextStorage. Blank JSON is not saved, so
 * the earlier copy stays readable; I/O errors propagate.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class AppShareStorage extends TextStorage {

	public AppShareStorage(RootDirProvider config) {
		super(config);
	}

	public void saveAppShare(String json) throws IOException {
		if (StringUtils.isBlank(json)) {
			return;
		}
		String fileName = "app_share_app";
		writeText(json, fileName);
	}

	public String read() throws IOException {
		String fileName = "app_share_app";
		return readText(fileName);
	}

}
