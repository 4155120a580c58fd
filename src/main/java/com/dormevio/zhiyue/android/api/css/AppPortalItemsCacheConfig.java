/*
 * Points AppPortalItemsStorage at an "app_portal_items_new" folder in the app cache directory and
 * reports an item limit of 1.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * Cache config for AppPortalItemsProvider.
 */
class AppPortalItemsCacheConfig implements RootDirProvider {

	final AppPortalItemsProvider provider;
	final SystemManagers systemManagers;

	AppPortalItemsCacheConfig(AppPortalItemsProvider provider,
			SystemManagers systemManagers) {
		this.provider = provider;
		this.systemManagers = systemManagers;
	}

	@Override
	public File getRootDir() {
		File dir = new File(systemManagers.getAppCacheDirectory(),
				"app_portal_items_new");
		if (!dir.exists()) {
			// Made on demand at each call; a failed mkdirs is not reported and the path is
			// returned anyway.
			dir.mkdirs();
		}
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 1;
	}
}
