/*
 * Places delivery caches in a delivery folder under the app cache directory, creating it when
 * missing, and reports a limit of 30 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

/**
 * 物流信息缓存的目录提供器
 */
class DeliveryCacheDirProvider implements RootDirProvider {
	final OrderDeliveryProvider owner;
	final SystemManagers storage;

	DeliveryCacheDirProvider(OrderDeliveryProvider owner, SystemManagers storage) {
		this.owner = owner;
		this.storage = storage;
	}

	@Override
	public File getRootDir() {
		File dir = new File(storage.getAppCacheDirectory(), "delivery");
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	@Override
	public int getMaxItems() {
		return 30;
	}
}
