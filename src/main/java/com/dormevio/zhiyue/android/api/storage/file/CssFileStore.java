/*
 * Keeps one CSS text under the fixed name cutt_new.css. saveCss writes it but skips blank text, so
 * an earlier copy stays. getCssFile returns that path through getFile, whether or not the file
 * exists yet.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * css 资源
 * 
 */
public class CssFileStore extends TextStorage {

	public CssFileStore(RootDirProvider config) {
		super(config);
	}

	public void saveCss(String css) throws IOException {
		if (StringUtils.isBlank(css))
			return;
		String key = "cutt_new.css";
		writeText(css, key);

	}

	public File getCssFile() {
		return getFile("cutt_new.css");

	}

}
