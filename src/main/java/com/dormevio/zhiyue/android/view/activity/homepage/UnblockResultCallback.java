/*
 * Final step of unblocking. A server reply with code 0 shows a success toast, flips the
 * controller's isBlacklisted flag and rebuilds the footer; anything else shows an error toast.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

class UnblockResultCallback implements BlacklistService.BlacklistCallback {
    final UnblockCallback unblockCallback;

    UnblockResultCallback(UnblockCallback unblockCallback) {
        this.unblockCallback = unblockCallback;
    }

    @Override
    public void onResult(BlacklistService.BlacklistResult result) {
        // A missing response counts as a failure, the same as a non-zero code.
        if (result.response == null || result.response.getCode() != 0) {
            String errorMsg = result.getErrorMessage();
            // The toast falls back to a fixed unknown-error text when the result carries no
            // message.
            if (StringUtils.hasContent(errorMsg)) {
                ToastUtils.showToast(this.unblockCallback.blacklistListener.homeFragment.activity, errorMsg);
            } else {
                ToastUtils.showToast(this.unblockCallback.blacklistListener.homeFragment.activity, "未知错误");
            }
        } else {
            ToastUtils.showToast(this.unblockCallback.blacklistListener.homeFragment.activity, "取消成功");
            // The flag is flipped only on success, so after a successful unblock the next
            // blacklist tap takes the block path.
            this.unblockCallback.blacklistListener.homeFragment.isBlacklisted = !this.unblockCallback.blacklistListener.homeFragment.isBlacklisted;
            this.unblockCallback.blacklistListener.homeFragment.setupFooter();
        }
    }
}
