/*
 * Is registered by ShareImgToJsApi on the model's share list and answers the page through the
 * parent's webView. Each outcome is also logged at error level.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.utils.share.ArticleList;

/**
 * Maps the share list's (ArticleList) outcome to one page callback: completed sends "true", failed or
 * cancelled sends "false".
 */
class ShareImgSNSListener implements ArticleList.ArticleListener {
    final ShareImgToJsApi parent;

    ShareImgSNSListener(ShareImgToJsApi shareImgToJsApi) {
        this.parent = shareImgToJsApi;
    }

    @Override
    public void onCompleted(ArticleShareInfo shareInfo) {
        parent.callBackToJs(parent.webView, "true");
        Logger.error("ShareImgToJsApi", "ShareImgToJsApi shareSNSManager  onShareSucceed");
    }

    @Override
    public void onFailed(ArticleShareInfo shareInfo) {
        // Failure and cancel send the same value, so the page cannot tell them apart.
        parent.callBackToJs(parent.webView, "false");
        Logger.error("ShareImgToJsApi", "ShareImgToJsApi shareSNSManager  onShareCancel");
    }

    @Override
    public void onCancelled(ArticleShareInfo shareInfo) {
        parent.callBackToJs(parent.webView, "false");
        Logger.error("ShareImgToJsApi", "ShareImgToJsApi shareSNSManager  onShareError");
    }
}
