/*
 * Saves and loads raw byte files under the storage root. Each save first calls cleanOldFiles(null)
 * and returns the FileUtils write result. Loading logs the message of an IOException and returns
 * null instead of throwing.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.File;
import java.io.IOException;

public class ByteStorage extends BaseStorage {
	
	private static final String LOG_TAG = "com.dormevio.zhiyue.android.api.b.a.h";

	public ByteStorage(RootDirProvider config) {
		super(config);
	}
	public boolean saveBytes(String fileName, byte[] content) {
		cleanOldFiles(null);
		File file = new File(getConfig().getRootDir(),fileName);
		return FileUtils.writeBytes(content, file);
	}

	public byte[] loadBytes(String fileName) {
		
		try {
			return FileUtils.readBytes(createFile(fileName));
		} catch (IOException e) {
			Logger.info(LOG_TAG, e.getMessage());
		}
		return null;
	}
	
}
