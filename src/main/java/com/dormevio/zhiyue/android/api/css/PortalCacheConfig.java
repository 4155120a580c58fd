package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * Cache settings for PortalAppsProvider: portal and bookmark data live in "portal" under the app
 * cache directory, with an item limit of 30.
 */
class PortalCacheConfig implements RootDirProvider {

	final PortalAppsProvider owner;
	final SystemManagers managers;

	PortalCacheConfig(PortalAppsProvider owner, SystemManagers managers) {
		this.owner = owner;
		this.managers = managers;
	}

	@Override
	public File getRootDir() {
		File rootDir = new File(managers.getAppCacheDirectory(), "portal");
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		return rootDir;
	}

	@Override
	public int getMaxItems() {
		return 30;
	}

}
