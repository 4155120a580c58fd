/*
 * Points AppShareStorage at an "app_share" folder in the app cache directory; unlike the other
 * configs here it reports an item limit of 0.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * Cache config for AppShareProvider.
 */
class AppShareCacheConfig implements RootDirProvider {

	final AppShareProvider provider;
	final SystemManagers systemManagers;

	AppShareCacheConfig(AppShareProvider provider,
			SystemManagers systemManagers) {
		this.provider = provider;
		this.systemManagers = systemManagers;
	}

	@Override
	public File getRootDir() {
		File dir = new File(systemManagers.getAppCacheDirectory(),
				"app_share");
		if (!dir.exists()) {
			// Created on demand at each call; the mkdirs result is not checked.
			dir.mkdirs();
		}
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 0;
	}
}
