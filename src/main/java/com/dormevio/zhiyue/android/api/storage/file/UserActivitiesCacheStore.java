package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;

/**
 * Text cache of the user activities, under the provider's directory.
 */
public class UserActivitiesCacheStore extends TextStorage {

	public UserActivitiesCacheStore(RootDirProvider config) {
		super(config);
	}
}
