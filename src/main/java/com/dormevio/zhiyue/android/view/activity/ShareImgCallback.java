/*
 * Passes the outcome of an image share back to the web page. Whatever message arrives, the page
 * receives only the string "true" or "false" through the owning API's webView.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.share.ShareCallbacks;

// 分享图片完成后将结果回传给网页
class ShareImgCallback implements ShareCallbacks.ShareResultCallback {
    final ShareImgToJsApi owner;

    ShareImgCallback(ShareImgToJsApi owner) {
        this.owner = owner;
    }

    @Override
    public void onShareComplete(boolean success, String msg) {
        Logger.debug("ShareImgToJsApi", "onShareComplete  success:" + success + "   message:" + msg);
        owner.callBackToJs(owner.webView, success?"true":"false");
    }
}
