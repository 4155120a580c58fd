/*
 * Acts as the QQ share listener for ShareImgToJsApi and turns each outcome into one page callback
 * through the parent's webView. onComplete sends "true", while onError and onCancel both send
 * "false". The parent creates it in doJsApi and passes it to the Tencent SDK in onActivityResult.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.share.ShareUiListener;
import com.tencent.tauth.UiError;

class ShareQQListener extends ShareUiListener {

    final ShareImgToJsApi parent;

    ShareQQListener(ShareImgToJsApi shareImgToJsApi, Context context) {
        super(context);
        this.parent = shareImgToJsApi;
    }

    @Override
    public void onComplete(Object response) {

        parent.callBackToJs(parent.webView, "true");
        Logger.debug("ShareImgToJsApi", "shareQQListener  onComplete");
    }

    @Override
    public void onError(UiError uiError) {

        parent.callBackToJs(parent.webView, "false");
        Logger.debug("ShareImgToJsApi", "shareQQListener  onError");
    }

    @Override
    public void onCancel() {

        parent.callBackToJs(parent.webView, "false");
        Logger.debug("ShareImgToJsApi", "shareQQListener  onCancel");
    }
}
