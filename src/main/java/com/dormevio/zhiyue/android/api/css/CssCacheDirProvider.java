/*
 * Places the style cache in a css folder under the app cache directory, creating it when missing,
 * and reports a limit of a single item.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 样式缓存的目录提供器
 */
class CssCacheDirProvider implements RootDirProvider {
	final ArticleCssManager owner;
	final SystemManagers storage;

	CssCacheDirProvider(ArticleCssManager owner, SystemManagers storage) {
		this.owner = owner;
		this.storage = storage;
	}

	@Override
	public File getRootDir() {
		File dir = new File(storage.getAppCacheDirectory(), "css");
		// An existing folder is reused as is.
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 1;
	}
}
