/*
 * Copies an already downloaded image into a folder under the given root and registers the copy
 * with the Android MediaStore. The constructor creates the folder up front, and saveImageToGallery
 * checks for it and creates it again before copying. Every outcome is shown to the user as a
 * toast, and failures are also reported through AnalyticsReporter.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

import java.io.File;

public class GalleryImageSaver {

	File rootDir;
	String subDir;

	/**
	 * Any exception while creating the folder is swallowed, so construction does not fail; a
	 * missing folder is caught later, when saving.
	 */
	public GalleryImageSaver(File rootDir, String subDir) {
		try {
			this.rootDir = rootDir;
			this.subDir = subDir;
			File picPath = new File(rootDir, subDir);
			if (!picPath.exists())
				picPath.mkdirs();
		} catch (Exception ex) {
		}

	}

	public void saveImageToGallery(Context context, String path, String imgName) {
		if (path == null)
			return;

		try {
			File source = new File(path);
			if (!source.exists()) {
				ToastUtils.showToast(context, "图片暂未下载成功");
				return;
			}

			File picPath = new File(rootDir, subDir);
			// Created again here because the constructor may have failed or the folder may be
			// gone; the second exists check catches a mkdirs that did not succeed.
			if (!picPath.exists())
				picPath.mkdirs();
			if (!picPath.exists()) {
				ToastUtils.showToast(context, "无法成功访问存储设备");
				return;
			}

			File target = new File(picPath, imgName);
			FileUtils.copyFile(source, target);
			// 通知系统更新
			ContentResolver resolver = context.getContentResolver();
			if (resolver != null) {
				// The record uses the target's path and its size after the copy; the MIME type is
				// always image/jpeg, and DATE_MODIFIED is in seconds, hence the division by 1000.
				ContentValues values = new ContentValues(6);
				values.put(MediaStore.Images.Media.TITLE, imgName);
				values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				values.put(
						MediaStore.Images.Media.DATA,
						target.getPath());
				values.put(MediaStore.Images.Media.DATE_MODIFIED,
						System.currentTimeMillis() / 1000);
				values.put(MediaStore.Images.Media.SIZE, target.length());

				resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						values);
				ToastUtils.showToast(
						context,
						String.format(context
								.getString(R.string.save_image_success_notice),
								target.getPath()));
			} else {
				ToastUtils.showToast(context, "保存失败");
			}
		} catch (Exception ex) {
			ToastUtils.showToast(context, "保存失败");
			AnalyticsReporter.logWriteCommonIoException("copy " + path);
		}

	}

}
