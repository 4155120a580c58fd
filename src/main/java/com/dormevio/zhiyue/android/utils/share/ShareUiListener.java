/*
 * QQ SDK listener that only shows toasts: a success text on completion, a failure text on error,
 * and nothing on cancel, all in the context it was built with.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.content.Context;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {
	private Context context;
	
	public ShareUiListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object o) {
		ToastUtils.showToast(context, context.getString(R.string.text_share_succeed));
	}

	@Override
	public void onError(UiError e) {
		ToastUtils.showToast(context, context.getString(R.string.text_share_fail));
	}

	/**
	 * A cancel shows no toast.
	 */
	@Override
	public void onCancel() {
	}
	
}
