/*
 * Passes the boolean outcome of a direct share back to the web page as "true" or "false" through
 * the owning API's webView.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.share.ShareAction;

// 分享完成后将结果回传给网页
class ShareToCallback implements ShareAction.ResultListener {
    final ShareToJsApi owner;

    ShareToCallback(ShareToJsApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean state) {
        owner.callBackToJs(owner.webView, state?"true":"false");
    }
}
