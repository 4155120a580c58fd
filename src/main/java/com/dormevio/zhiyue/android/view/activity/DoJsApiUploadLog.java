/*
 * Handles the page's uploadLog call. It zips the local log file, builds a remote name from the
 * user id and the current time, and starts an UploadTextTask. That task's UploadLogCallback
 * reports the name back to the page on success. When zipping yields no path, nothing is uploaded
 * and the page gets no reply.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * 上传日志给web
 */
public class DoJsApiUploadLog extends JsApi {
    Activity activity;
    WebView webView;

    public DoJsApiUploadLog(Activity activity, WebView webView) {
        super("uploadLog", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        Logger.debug("UploadLogJsApi", "doJsApi ");

        String uploadFile = Logger.zipLogFile();
        Logger.debug("UploadLogJsApi", "doJsApi uploadFile :" + uploadFile);
        if (StringUtils.hasContent(uploadFile)) {
            // For example, user 42 at time 1000 gives the name "logs/42/1000.log.gz".
            String textName = "logs/" + ZhiyueApplication.getInstance().getZhiyueModel().getUserId() + "/" + System.currentTimeMillis() + ".log.gz";
            Logger.debug("UploadLogJsApi", "doJsApi textName :" + textName);
            uploadLog(uploadFile, textName);
        }
    }

    /**
     * The same name goes to both the task and its callback, so the success callback echoes exactly
     * the name that was uploaded.
     */
    private synchronized void uploadLog(String uploadFile, String textName) {

        UploadTextTask task = new UploadTextTask(this, uploadFile, textName);
        task.setCallback(new UploadLogCallback(this, textName)).execute();
    }

    /**
     * Has no initialiser, so the constructor passes 0 as the API version.
     */
    static int apiVersion;
}
