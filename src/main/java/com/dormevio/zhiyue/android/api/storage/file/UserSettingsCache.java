/*
 * Although it extends TextStorage, it keeps the selected region in the UserPreferences passed in,
 * not in a file.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

import java.io.IOException;

public class UserSettingsCache extends TextStorage {

	private final UserPreferences settings;

	public UserSettingsCache(RootDirProvider config, UserPreferences userPreferences) {
		super(config);
		this.settings = userPreferences;
	}

	/**
	 * Blank regions are ignored, so the region selected before stays.
	 */
	public void saveUserSettings(String region) throws IOException {
		if (StringUtils.isBlank(region))
			return;
		settings.setSelectedRegion(region);
	}

	/**
	 * Reads straight from the preferences; no file is read here.
	 */
	public String getUserSettings() throws IOException {
		return settings.getSelectedRegion();
	}

}
