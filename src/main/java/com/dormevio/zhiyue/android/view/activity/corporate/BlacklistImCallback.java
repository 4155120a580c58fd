/*
 * When the RongIM operation this callback is given to succeeds, the user is then blacklisted on
 * the server through BlacklistService.block, with the result going to BlacklistResultListener; an
 * IM error only toasts its message.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

import io.rong.imlib.RongIMClient;

class BlacklistImCallback extends RongIMClient.OperationCallback{
    final BlockClickListener host;

    BlacklistImCallback(BlockClickListener host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        BlacklistService.block(host.host.zhiyueModel, host.host.userId, new BlacklistResultListener(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showToast(host.host.activity, errorCode.getMessage());
    }
}
