/*
 * Runs on the UI thread after ImageDownloadTask has tried to save an image, and reports the result
 * to the page. It calls executeToJs on the owning SaveImageJsApi's WebView with the stored
 * callback name, passing "0" for a successful save and "-1" for a failed one.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;

class SaveImageResultRunnable implements Runnable {
    final boolean saved;
    final ImageDownloadTask owner;

    SaveImageResultRunnable(ImageDownloadTask imageDownloadTask, boolean flag) {
        this.owner = imageDownloadTask;
        this.saved = flag;
    }

    public void run() {
        if (this.saved) {
            this.owner.owner.executeToJs(this.owner.owner.webView, this.owner.callbackName, "0");
            Logger.debug("SaveImageJsApi", "保存成功！");
            return;
        }else {
            this.owner.owner.executeToJs(this.owner.owner.webView, this.owner.callbackName, "-1");
            Logger.debug("SaveImageJsApi", "保存失败！");
            return;
        }
    }
}
