/*
 * Finishes an unblock once the IM client accepts it. On success it asks BlacklistService to
 * unblock the page owner on the server and reports through BlacklistResultCallback; on error it
 * toasts the IM error message.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

import io.rong.imlib.RongIMClient;

class BlacklistOperationCallback extends RongIMClient.OperationCallback {
    final BlockClickListener parent;

    BlacklistOperationCallback(BlockClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        new BlacklistService(parent.host.zhiyueModel).unblock(parent.host.userId, new BlacklistResultCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showToast(parent.host.activity, errorCode.getMessage());
    }
}
