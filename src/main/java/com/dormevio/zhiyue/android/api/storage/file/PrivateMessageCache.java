/*
 * Caches message text per conversation and filter; save and get build the file name the same way,
 * and blank messages are not written.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class PrivateMessageCache extends TextStorage {

	public PrivateMessageCache(RootDirProvider config) {
		super(config);
	}

	public void saveMessage(String conversationId, String filter, String message)
			throws IOException {
		if (StringUtils.isBlank(message))
			return;
		String fileName = getFileName(conversationId, filter);
		writeText(message, fileName);
	}

	public String getMessage(String conversationId, String filter)
			throws IOException {
		String fileName = getFileName(conversationId, filter);
		return readText(fileName);
	}

	/**
	 * Plain concatenation with a double underscore: conversation 9 and filter all give 9_msg__all,
	 * and a null filter becomes the text null.
	 */
	private String getFileName(String conversationId, String filter) {
		return conversationId + "_msg__" + filter;
	}

}
