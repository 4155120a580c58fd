/*
 * Keeps one text per user, under delivery_bean followed directly by the user id; a blank save is
 * skipped and any earlier text stays.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class DeliveryBeanCache extends TextStorage {

	public DeliveryBeanCache(RootDirProvider config) {
		super(config);
	}

	public void saveDeliveryBean(String data, String userId) throws IOException {
		if (StringUtils.isBlank(data))
			return;
		String key = deliveryBeanKey(userId);
		writeText(data, key);
	}

	public String getDeliveryBean(String userId) throws IOException {
		String key = deliveryBeanKey(userId);
		return readText(key);
	}

	/**
	 * No separator is added, so user id 12 gives delivery_bean12, and a null id gives
	 * delivery_beannull.
	 */
	private String deliveryBeanKey(String userId) {
		return "delivery_bean" + userId;
	}

}
