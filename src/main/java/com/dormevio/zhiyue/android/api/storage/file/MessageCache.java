/*
 * Caches message text per target and optional message type. Save and get both name the file
 * through getFileName, so they stay in step; blank data is not saved.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class MessageCache extends TextStorage {

	public MessageCache(RootDirProvider config) {
		super(config);
	}

	public void saveMessageFile(String targetId, String fileData,
			String messageType) throws IOException {
		if (StringUtils.isBlank(fileData))
			return;
		String fileName = getFileName(targetId, messageType);
		writeText(fileData, fileName);
	}

	public String getMessageFile(String targetId, String messageType)
			throws IOException {
		String fileName = getFileName(targetId, messageType);
		return readText(fileName);

	}

	/**
	 * The first parameter receives the target id. Example: target 7 with type chat gives
	 * message_7_chat, and a blank type gives message_7.
	 */
	private String getFileName(String userId, String messageType) {
		if (StringUtils.isBlank(messageType))
			return "message_" + userId;
		else
			return "message_" + userId + "_" + messageType;
	}
}
