/*
 * Receives the outcome of a QQ share through the Tencent IUiListener callbacks and reports it to
 * the owning ShareAction. Each outcome shows a toast built from owner.context, then notifies
 * owner.resultListener if one is set. Only onComplete calls owner.shareArticleByType and reports
 * true. onError and onCancel both report false, so a cancel is handled like a failure.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final ShareAction owner;
    QqShareListener(ShareAction shareAction) {
        owner = shareAction;
    }

    @Override
    public void onComplete(Object object) {
        ToastUtils.showToast(owner.context, owner.context.getString(R.string.text_share_succeed));
        owner.shareArticleByType("5", true);
        if (owner.resultListener != null) {
            owner.resultListener.onResult(true);
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showToast(owner.context, owner.context.getString(R.string.text_share_fail));
        // The SDK's error text gets a second toast only when uiError is non-null and has content,
        // so a null error still yields just the generic failure toast.
        if (uiError != null && StringUtils.hasContent(uiError.errorMessage)) {
            ToastUtils.showToast(owner.context, uiError.errorMessage);
        }
        if (owner.resultListener != null) {
            owner.resultListener.onResult(false);
        }
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(owner.context, owner.context.getString(R.string.text_share_fail));
        if (owner.resultListener != null) {
            owner.resultListener.onResult(false);
        }
    }
}
