/*
 * Places contribution caches in a contribs folder under the app cache directory, creating it when
 * missing, and reports a limit of 10 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 稿件等缓存的目录提供器
 */
class ContribCacheDirProvider implements RootDirProvider {
	final ContribProvider owner;
	final SystemManagers storage;

	ContribCacheDirProvider(ContribProvider owner, SystemManagers storage) {
		this.owner = owner;
		this.storage = storage;
	}

	@Override
	public File getRootDir() {
		File dir = new File(storage.getAppCacheDirectory(), "contribs");
		// The result of mkdirs is not checked, so the returned File may not exist if creation
		// fails.
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 10;
	}
}
