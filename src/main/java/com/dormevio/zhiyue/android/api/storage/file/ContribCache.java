/*
 * Stores contribution-related text in the root dir through the inherited writeText and readText.
 * Blocked-user and activity data each live under one fixed key. Lists get a key from buildListKey,
 * which save and get share so that both reach the same file. removeUserLists deletes by name
 * pattern the list files that buildListKey produces when a user id is given. Each save skips blank
 * input and returns an empty string; otherwise it returns the key it wrote.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;

public class ContribCache extends TextStorage {

	public ContribCache(RootDirProvider config) {
		super(config);
	}

	public String saveBlockedUser(String blockedUser) throws IOException {
		if (StringUtils.isBlank(blockedUser))
			return "";
		String staticKey = "blocked.user";
		writeText(blockedUser, staticKey);
		return staticKey;
	}

	public String getBlockedUser() throws IOException {
		String staticKey = "blocked.user";
		return readText(staticKey);
	}

	public String saveActivity(String activity) throws IOException {
		if (StringUtils.isBlank(activity))
			return "";
		String key = "activity";
		writeText(activity, key);
		return key;
	}

	public String getActivity() throws IOException {
		String key = "activity";
		return readText(key);
	}

	public String saveList(String list, String userId, ContribFilter filter,
			String listType) throws IOException {
		if (StringUtils.isBlank(list))
			return "";
		String key = buildListKey(userId, filter, listType);
		writeText(list, key);
		return key;
	}

	public String getList(String userId, ContribFilter filter, String listType)
			throws IOException {
		String key = buildListKey(userId, filter, listType);
		return readText(key);
	}

	/**
	 * Deletes every stored list of the user: the keys that end with "-" + userId.
	 */
	public void removeUserLists(String userId) {
		// Blank ids are ignored rather than used as a suffix to match against.
		if (StringUtils.isBlank(userId)) {
			return;
		}
		File[] files = getConfig().getRootDir().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// For userId 42 this matches list-F.0-42, but not a list that was saved without a user
			// id.
			if (file.getName().startsWith("list-") && file.getName().endsWith("-" + userId)) {
				try {
					FileUtils.deleteFile(file);
				} catch (IOException e) {
					Logger.error("ContribCache", e);
				}
			}
		}
	}

	private static String buildListKey(String userId, ContribFilter filter,
			String listType) {
		// Example: userId 42, a blank listType and a filter whose string form is F give
		// list-F.0-42; without a user id the key is list-F.0.
		listType = StringUtils.isBlank(listType) ? "0" : listType;
		// add suffix - user id
		String typeAlias = StringUtils.hasContent(userId) ? (listType + "-" + userId)
				: listType;
		// add prefix - static prefix and filter
		StringBuilder key = new StringBuilder("list-");
		key.append(filter).append('.').append(typeAlias);
		return key.toString();
	}

}
