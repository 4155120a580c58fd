package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.AppClipProvider;

import java.io.IOException;

/**
 * The clips stored on the device: removes one stored clip after it was deleted on the server.
 */
public class AppClipManager {

	final AppClipProvider appClipProvider;

	public AppClipManager(AppClipProvider appClipProvider) {
		this.appClipProvider = appClipProvider;
	}

	public void removeStoredClip(String type, String id, String groupId, String text, String extra) throws IOException {
		appClipProvider.removeStoredClip(type, id, groupId, text);
	}
}
