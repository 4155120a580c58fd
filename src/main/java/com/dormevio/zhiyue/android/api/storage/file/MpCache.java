/*
 * Caches task texts by task id and list texts by user and filter. Each name is built the same way
 * for save and for get, and blank data is not written.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class MpCache extends TextStorage {

	public MpCache(RootDirProvider config) {
		super(config);
	}

	public void saveMpTask(String taskId, String task) throws IOException {
		if (StringUtils.isBlank(task))
			return;
		// Task files are named mptask_ plus the task id, and the id itself is not checked.
		writeText(task, "mptask_" + taskId);

	}

	public String getMpTask(String taskId) throws IOException {
		return readText("mptask_" + taskId);
	}

	public void saveMpList(String userId, String list, String filter)
			throws IOException {
		if (StringUtils.isBlank(list))
			return;
		String fileName = getFileName(userId, filter);
		writeText(list, fileName);
	}

	public String getMpList(String userId, String filter) throws IOException {
		String fileName = getFileName(userId, filter);
		return readText(fileName);
	}

	/**
	 * A blank user id and 0 both mean no user. Examples: no user and no filter give mplist, filter
	 * hot gives mplist_hot, and user 5 with filter hot gives 5_mplist_hot.
	 */
	private String getFileName(String userId, String filter) {
		if (StringUtils.isBlank(userId) || StringUtils.equals(userId, "0")) {
			if (StringUtils.isBlank(filter))
				return "mplist";
			else
				return "mplist_" + filter;
		} else {
			if (StringUtils.isBlank(filter))
				return userId + "_mplist";
			else
				return userId + "_mplist_" + filter;
		}
	}

}
