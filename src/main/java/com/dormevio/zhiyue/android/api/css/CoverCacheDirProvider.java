/*
 * Places cover caches in a covers folder under the app cache directory, creating it when missing,
 * with a limit of 10 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 封面缓存的目录提供器
 */
class CoverCacheDirProvider implements RootDirProvider {
	final CoverProvider owner;
	final SystemManagers storage;

	CoverCacheDirProvider(CoverProvider owner, SystemManagers storage) {
		this.owner = owner;
		this.storage = storage;
	}

	@Override
	public File getRootDir() {
		File dir = new File(storage.getAppCacheDirectory(), "covers");
		// An existing folder is reused as is. The result of mkdirs is not checked.
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 10;
	}
}
