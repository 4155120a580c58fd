/*
 * Saves and loads drafts by DraftType through a DraftCache rooted in the draft cache folder. There
 * is no network step; each call goes straight to the cache.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.DraftCache;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

public class DraftProvider {
	private final DraftCache draftCache;

	public DraftProvider(SystemManagers systemManagers) {
		this.draftCache = new DraftCache(new DraftCacheDirProvider(this,
				systemManagers));

	}

	public void saveDraft(String content, DraftType type) throws IOException {
		draftCache.saveDraft(content, type);
	}

	public String loadDraft(DraftType type) throws IOException {
		return draftCache.getDraft(type);
	}

}
