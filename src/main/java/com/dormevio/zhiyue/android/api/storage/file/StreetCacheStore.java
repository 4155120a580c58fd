package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;

/**
 * Text cache of the street data, under the provider's directory.
 */
public class StreetCacheStore extends TextStorage {

	public StreetCacheStore(RootDirProvider config) {
		super(config);
	}
}
