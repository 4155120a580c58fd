/*
 * Tells a file cache where app clip data lives and how many items it may hold. The root is the
 * "appclips" folder under the app cache directory, and it is created when first requested.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class AppClipCacheConfig implements RootDirProvider {

	final AppClipProvider owner;
	final SystemManagers managers;

	AppClipCacheConfig(AppClipProvider owner, SystemManagers managers) {
		this.owner = owner;
		this.managers = managers;
	}

	@Override
	public File getRootDir() {
		File rootDir = new File(managers.getAppCacheDirectory(), "appclips");
		// The folder is created here, so callers receive a directory that exists even on first
		// use.
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		return rootDir;
	}

	@Override
	public int getMaxItems() {
		// The limit reported to the cache is 30 items.
		return 30;
	}

}
