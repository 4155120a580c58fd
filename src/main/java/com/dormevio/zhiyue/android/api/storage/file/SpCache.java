/*
 * Caches two list texts under fixed keys, plus two values per item, status and normal, keyed by
 * item id. Each value's save and get share one key helper, and blank input is skipped.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class SpCache extends TextStorage {

	public SpCache(RootDirProvider config) {
		super(config);
	}

	public void saveSpList(String data) throws IOException {
		if (StringUtils.isBlank(data))
			return;
		String key = "sp_list";
		writeText(data, key);
	}

	public String getSpList() throws IOException {
		String key = "sp_list";
		return readText(key);
	}

	public void saveSpExpireList(String data) throws IOException {
		if (StringUtils.isBlank(data))
			return;
		String key = "sp_expire_list";
		writeText(data, key);
	}

	public String getSpExpireList() throws IOException {
		String key = "sp_expire_list";
		return readText(key);
	}

	/**
	 * Both the id and the status must be non-blank; otherwise nothing is written and the stored
	 * value stays.
	 */
	public void saveSpStatus(String spId, String status) throws IOException {
		if (StringUtils.isBlank(spId) || StringUtils.isBlank(status))
			return;
		String key = spStatusKey(spId);
		writeText(status, key);
	}

	public String getSpStatus(String spId) throws IOException {
		String key = spStatusKey(spId);
		return readText(key);
	}

	/**
	 * Example: id 3 gives sp_status_3 here and sp_normal_3 from spNormalKey, so the two values
	 * never share a file.
	 */
	private String spStatusKey(String spId) {
		return "sp_status_" + spId;
	}

	public void saveSpNormal(String spId, String status) throws IOException {
		if (StringUtils.isBlank(spId) || StringUtils.isBlank(status))
			return;
		String key = spNormalKey(spId);
		writeText(status, key);
	}

	public String getSpNormal(String spId) throws IOException {
		String key = spNormalKey(spId);
		return readText(key);
	}

	private String spNormalKey(String spId) {
		return "sp_normal_" + spId;
	}

}
