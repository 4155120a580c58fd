/*
 * Points the user-like storage at a "userlikes" folder under the app cache directory and reports
 * an item limit of 5.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 用户喜欢的文章列表缓存配置
 */
class UserLikesCacheConfig implements RootDirProvider {
	final ClipItemProvider provider;
	final SystemManagers systemManagers;

	UserLikesCacheConfig(ClipItemProvider provider,
			SystemManagers systemManagers) {
		this.provider = provider;
		this.systemManagers = systemManagers;
	}

	@Override
	public File getRootDir() {
		File dir = new File(systemManagers.getAppCacheDirectory(), "userlikes");
		if (!dir.exists()) {
			// Created on demand at each call; the mkdirs result is not checked.
			dir.mkdirs();
		}
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 5;
	}
}
