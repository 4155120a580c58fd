/*
 * Points UserPostsStorage at a "userposts" folder in the app cache directory and reports an item
 * limit of 5.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 用户发表的文章列表缓存配置
 */
class UserPostsCacheConfig implements RootDirProvider {
	final UserPostsProvider provider;
	final SystemManagers systemManagers;

	UserPostsCacheConfig(UserPostsProvider provider, SystemManagers systemManagers) {
		this.provider = provider;
		this.systemManagers = systemManagers;
	}

	@Override
	public File getRootDir() {
		File dir = new File(systemManagers.getAppCacheDirectory(), "userposts");
		if (!dir.exists()) {
			// Made when missing at each call; a failed mkdirs goes unreported.
			dir.mkdirs();
		}
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 5;
	}
}
