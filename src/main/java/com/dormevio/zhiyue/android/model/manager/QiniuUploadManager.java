package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;

import org.apache.http.HttpException;

/**
 * Uploads a local file to the image store; the message carries the stored path.
 */
public class QiniuUploadManager {

	final ZhiyueApiClient zhiyueApi;

	public QiniuUploadManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public ActionMessage upload(String path, boolean encrypt) throws HttpException, ApiException {
		return zhiyueApi.uploadImage(path, encrypt);
	}
}
