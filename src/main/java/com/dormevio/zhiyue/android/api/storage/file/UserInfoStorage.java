/*
 * Combines three stores for user data: a UserInfoDao of timestamped JSON entries, bind-contact
 * values in UserPreferences, and a user info message kept in the file "_userInfoMsg". The message
 * is moved out of preferences into the file when it is loaded. File I/O errors are printed and
 * swallowed.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import android.content.Context;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.dao.UserInfoDao;
import com.dormevio.zhiyue.android.store.CacheEntry;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

import java.io.IOException;

public class UserInfoStorage extends TextStorage {
	private final UserInfoDao localStore;
	private final UserPreferences userSettings;
	private String fileName = "_userInfoMsg";
	public UserInfoStorage(RootDirProvider config, UserPreferences userSettings, Context context) {
		super(config);
		this.userSettings = userSettings;
		this.localStore = new UserInfoDao(context);
	}

	/**
	 * With validSource set, an entry older than 12 hours (12*3600*1000 = 43,200,000 ms) counts as
	 * missing and null is returned. An unparsable timestamp also returns null.
	 */
	public String loadUserInfoJson(String key, boolean validSource) {
		CacheEntry entry= localStore.findByKey(key);
		if (entry == null)
			return null;
		if(validSource){
			long currentSystemTime=System.currentTimeMillis();
			long sourceTime=0;
			try {
				sourceTime=Long.parseLong(entry.getTimeStamp());
			} catch (Exception e) {
				return null;
			}
			if(currentSystemTime>(sourceTime+12*3600*1000))
				return null;
		}
		return entry.getJson();
	}

	public void saveUserInfoJson(String key, String json) {
		long currentSystemTime=System.currentTimeMillis();
		// The timestamp is stored as a decimal string of epoch milliseconds, which
		// loadUserInfoJson parses back.
		CacheEntry entry = new CacheEntry(json, key, Long.toString(currentSystemTime));
		localStore.replace(entry);
	}

	public String readSetting(String key) {
		String ret = userSettings.getBindUserContact(key);
		return ret;
	}

	public void writeSetting(String key, String value) {
		userSettings.setBindUserContact(key, value);
	}

	/**
	 * A message still held in preferences wins. It is written to the file and returned, and
	 * preferences are cleared only when the write worked; otherwise the file is read.
	 */
	public String loadUserInfoMsg() {
		String ret = userSettings.getUserInfo();
		if (StringUtils.hasContent(ret)) {
			boolean writeFailed = false;
			try {
				writeText(ret, fileName);
			}catch (IOException e) {
				e.printStackTrace();
				writeFailed = true;
			}finally {
				// the setting is kept when the file could not be written
				if (!writeFailed) {
					userSettings.clearBindUserInfo();
				}
			}
			return ret;
		}
		try {
			ret = readText(fileName);
		}catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public void saveUserInfoMsg(String content) {
		if (StringUtils.isBlank(content)) {
			return;
		}
		try {
			writeText(content, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
