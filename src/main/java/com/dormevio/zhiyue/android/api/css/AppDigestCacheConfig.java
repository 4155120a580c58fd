/*
 * Supplies the digest file storage with its directory, an "app_digest" folder in the app cache
 * directory, and reports an item limit of 1.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * Cache config for AppDigestProvider.
 */
class AppDigestCacheConfig implements RootDirProvider {

	final AppDigestProvider provider;
	final SystemManagers systemManagers;

	AppDigestCacheConfig(AppDigestProvider provider,
			SystemManagers systemManagers) {
		this.provider = provider;
		this.systemManagers = systemManagers;
	}

	@Override
	public File getRootDir() {
		File dir = new File(systemManagers.getAppCacheDirectory(),
				"app_digest");
		if (!dir.exists()) {
			// Created on each call when missing; the mkdirs result is not checked, so the path is
			// returned either way.
			dir.mkdirs();
		}
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 1;
	}
}
