/*
 * Holds three separate texts under fixed keys: portal_apps, portal_all and bookmark_apps, each
 * with a getter and a saver. A saver skips blank text and returns an empty string; otherwise it
 * returns the key it wrote.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class PortalCache extends TextStorage {

	public PortalCache(RootDirProvider config) {
		super(config);
	}

	/**
	 * The getter for the portal_apps key; it pairs with savePortalApps, not with the other two
	 * keys.
	 */
	public String read() throws IOException {
		String key = "portal_apps";
		return readText(key);
	}

	public String savePortalApps(String apps) throws IOException {
		if (StringUtils.isBlank(apps))
			return "";
		String key = "portal_apps";
		writeText(apps, key);
		return key;
	}

	public String getPortalAll() throws IOException {
		String key = "portal_all";
		return readText(key);
	}

	public String savePortalAll(String all) throws IOException {
		if (StringUtils.isBlank(all))
			return "";
		String key = "portal_all";
		writeText(all, key);
		return key;
	}

	public String getBookmarkApps() throws IOException {
		String key = "bookmark_apps";
		return readText(key);
	}

	public String saveBookmarkApps(String apps) throws IOException {
		if (StringUtils.isBlank(apps))
			return "";
		String key = "bookmark_apps";
		writeText(apps, key);
		return key;
	}

}
