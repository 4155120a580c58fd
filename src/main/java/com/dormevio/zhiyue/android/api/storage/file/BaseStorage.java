/*
 * Resolves cache file names against the directory given by a RootDirProvider, and creates, looks
 * up, deletes and prunes files there. Each operation calls getRootDir() again, so the provider
 * decides the directory on every call. cleanOldFiles compares the total file count with
 * getMaxItems and, once it is reached, uses findOldFiles to pick the oldest tenth of the filter's
 * matches and deletes them one by one.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

public class BaseStorage {
	private static final String LOG_TAG = "com.dormevio.zhiyue.android.api.b.a.y";

	/**
	 * Source of the root directory and the item limit, read on each call rather than kept in
	 * fields here.
	 */
	private RootDirProvider config;

	public BaseStorage(RootDirProvider config) {
		this.config = config;
	}

	/**
	 * 创建一个缓存文件，以RootDir为根，如果文件已经存在，直接返回已存在的文件；
	 * 否则新建文件后仍抛出FileNotFoundException
	 * 
	 * @param fileName
	 *            文件名，如果为""会抛异常
	 */
	public File createFile(String fileName) throws FileNotFoundException,
			IllegalArgumentException {
		// Blank names are refused before any path is built, so the root directory itself is never
		// handed out as a file.
		if (StringUtils.isBlank(fileName)) {
			throw new IllegalArgumentException("fileName can not be none!");
		}
		// The name is resolved under the current root dir, so a name holding path separators
		// points into a subdirectory.
		File file = new File(config.getRootDir(), fileName);
		if (file.exists()) {
			return file;
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			throw new FileNotFoundException("file " + fileName
					+ " not found at dir " + config.getRootDir().getName());
		} finally {
			throw new FileNotFoundException("file " + fileName
					+ " not found at dir " + config.getRootDir().getName());
		}
	}

	/**
	 * 删除缓存目录中指定文件
	 */
	public void deleteCachedFile(String fileName)
			throws IllegalArgumentException, IOException {
		if (StringUtils.isBlank(fileName)) {
			throw new IllegalArgumentException("fileName can not be none!");
		}
		File f = new File(config.getRootDir(), fileName);
		// A delete failure reaches the caller as an IOException here, unlike in cleanOldFiles,
		// where it is only logged.
		FileUtils.deleteFile(f);
	}

	/**
	 * Lets subclasses reach the provider, for example to list the root directory themselves.
	 */
	protected RootDirProvider getConfig() {
		return config;
	}

	public void cleanOldFiles(FileFilter filter) {
		// Pruning starts only when the unfiltered listing has at least getMaxItems entries; a null
		// listing (no directory or a read error) means nothing is done.
		File[] files = config.getRootDir().listFiles();
		if (files == null || files.length < config.getMaxItems()) {
			return;
		}

		// The count uses every file, but candidates come only from the filter, so files the filter
		// rejects count toward the limit yet are never deleted.
		File[] oldFiles = findOldFiles(filter);
		if (oldFiles != null && oldFiles.length > 0) {
			for (File f : oldFiles) {
				try {
					FileUtils.deleteFile(f);
				} catch (IOException e) {
					// A failed delete is logged, and the loop moves on to the next file.
					Logger.error(LOG_TAG, e);
				}
			}
		}
	}

	/**
	 * 返回缓存目录中旧资源
	 */
	protected File[] findOldFiles(FileFilter filter) {
		// Only entries the filter accepts take part, and filesNum is their count.
		File[] files = config.getRootDir().listFiles(filter);
		int filesNum = files.length;
		// 10个拿1个
		int batchNum = filesNum / 10;
		// One tenth of the matches, rounded down: 25 files give 2, and fewer than 10 give 0 and an
		// empty result.
		File[] oldFiles = new File[batchNum];

		// 以鼓泡方式，找到最old的files，如果想要更多组，一层for循环即可。
		for (int m = 1; m <= batchNum; m++) {
			// Each pass swaps neighbours so that the older file moves right, leaving the oldest of
			// files[0..filesNum-m] at index filesNum-m; the files array is reordered in place.
			for (int i = 0; i < filesNum - m; i++) {
				if (files[i].lastModified() < files[i + 1].lastModified()) {
					File tmp = files[i + 1];
					files[i + 1] = files[i];
					files[i] = tmp;
				}
			}
			// Pass m stores the file it just settled, so oldFiles[0] is the oldest overall,
			// oldFiles[1] the next oldest, and so on.
			oldFiles[m - 1] = files[filesNum - m];
		}
		return oldFiles;
	}

	/**
	 * 获得缓存文件
	 */
	public File getFile(String identify) {
		// A blank identifier is replaced by a random UUID, so the caller gets a random name
		// instead of the root directory; the file is only named, not created.
		if (!StringUtils.hasContent(identify))
			identify = UUID.randomUUID().toString();
		return new File(config.getRootDir(), identify);
	}

}
