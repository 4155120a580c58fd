/*
 * Receives the QQ SDK's share outcome and passes it on. It goes first to the optional
 * ShareUiListener on ShareCallbacks and then to the optional ShareResultCallback, both reached
 * through the owning QQImageTarget's helper. A success also shows a success toast here.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQShareListener implements IUiListener {

    final QQImageTarget qqTarget;

    QQShareListener(QQImageTarget qqTarget) {
        this.qqTarget = qqTarget;
    }

    @Override
    public void onComplete(Object o) {
        if (qqTarget.helper.uiListener != null)
            qqTarget.helper.uiListener.onComplete(o);
        ToastUtils.showToast(qqTarget.helper.context, qqTarget.helper.context.getString(R.string.text_share_succeed));
        if (qqTarget.helper.callback != null)
            qqTarget.helper.callback.onShareComplete(true, "");
    }

    @Override
    public void onError(UiError e) {
        if (qqTarget.helper.uiListener != null)
            qqTarget.helper.uiListener.onError(e);
        // The default failure text is replaced by the SDK's errorMessage when e is non-null and
        // that message has content. A null e, or an empty message, reports the default.
        String errMsg = "分享失败";
        if (e != null && StringUtils.hasContent(e.errorMessage))
            errMsg = e.errorMessage;
        if (qqTarget.helper.callback != null)
            qqTarget.helper.callback.onShareComplete(false, errMsg);
    }

    @Override
    public void onCancel() {
        if (qqTarget.helper.uiListener != null)
            qqTarget.helper.uiListener.onCancel();
        // A cancel reaches the result callback as a failure with the same default text.
        if (qqTarget.helper.callback != null)
            qqTarget.helper.callback.onShareComplete(false, "分享失败");
    }

}
