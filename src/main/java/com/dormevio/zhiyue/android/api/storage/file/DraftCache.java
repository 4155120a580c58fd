/*
 * Keeps at most one draft text per DraftType, under draft_ plus the enum constant's name;
 * saveDraft returns that key, or an empty string when blank data is skipped.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class DraftCache extends TextStorage {

	public DraftCache(RootDirProvider config) {
		super(config);
	}

	public String getDraft(DraftType type) throws IOException {
		// type must not be null, since name() is called on it.
		String key = "draft_" + type.name();
		return readText(key);
	}

	public String saveDraft(String data, DraftType type) throws IOException {
		if (StringUtils.isBlank(data))
			return "";
		String key = "draft_" + type.name();
		writeText(data, key);
		return key;

	}
}
