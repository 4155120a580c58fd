/*
 * Keeps an app digest string in a single file store under the app cache, with no network path:
 * getAppDigest reads the stored text and saveAppDigest overwrites it through the same
 * AppDigestStorage.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.AppDigestStorage;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

public class AppDigestProvider {
	private final SystemManagers systemManagers;
    private final AppDigestStorage digestCache;

	public AppDigestProvider(SystemManagers systemManagers) {
		this.systemManagers = systemManagers;
		// The config built here decides the folder, so the digest lives wherever
		// AppDigestCacheConfig points.
		this.digestCache = new AppDigestStorage(new AppDigestCacheConfig(this,
				systemManagers));
	}

	public String getAppDigest() throws ApiException, IOException {
		Logger.debug("AppDigestProvider", "getAppDigest");
		return this.digestCache.read();
	}

	public void saveAppDigest(String content) throws IOException {
		this.digestCache.saveAppDigest(content);
	}
}
