/*
 * Second step of unblocking. After the IM-side addBlack call with false succeeds, an unblock
 * request goes through BlacklistService for the same user; an IM error ends the chain with a toast
 * of its message.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

import io.rong.imlib.RongIMClient;

class UnblockCallback extends RongIMClient.OperationCallback {
    final BlacklistClickListener blacklistListener;

    UnblockCallback(BlacklistClickListener blacklistListener) {
        this.blacklistListener = blacklistListener;
    }

    @Override
    public void onSuccess() {
        // Unlike BlockCallback, this step uses a BlacklistService instance built from the model.
        new BlacklistService(this.blacklistListener.homeFragment.zhiyueModel).unblock(this.blacklistListener.homeFragment.userId, new UnblockResultCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showToast(this.blacklistListener.homeFragment.activity, errorCode.getMessage());
    }
}
