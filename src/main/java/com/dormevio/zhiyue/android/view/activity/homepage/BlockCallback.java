/*
 * Second step of blocking. Once the IM-side addBlack call succeeds, the block is sent through
 * BlacklistService for the same user; an IM error ends the chain with a toast of its message.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

import io.rong.imlib.RongIMClient;

class BlockCallback extends RongIMClient.OperationCallback {
    final BlacklistClickListener blacklistListener;

    BlockCallback(BlacklistClickListener blacklistListener) {
        this.blacklistListener = blacklistListener;
    }

    @Override
    public void onSuccess() {
        // This runs only after the IM step has succeeded, and its result goes to
        // BlockResultListener.
        BlacklistService.block(this.blacklistListener.homeFragment.zhiyueModel, this.blacklistListener.homeFragment.userId, new BlockResultListener(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showToast(this.blacklistListener.homeFragment.activity, errorCode.getMessage());
    }
}
