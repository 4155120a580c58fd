/*
 * Handles the outcome of a blacklist request, reaching the home fragment through the outer
 * callback chain to show a toast and refresh its footer.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

class BlockResultListener implements BlacklistService.BlacklistCallback {
    final BlockCallback outer;

    BlockResultListener(BlockCallback blockCallback) {
        this.outer = blockCallback;
    }

    @Override
    public void onResult(BlacklistService.BlacklistResult blacklistResult) {
        // Success needs no error, a response and code 0; the flag is flipped rather than set, so
        // each success must match exactly one toggle.
        if (blacklistResult.error == null && blacklistResult.response != null && blacklistResult.response.getCode() == 0) {
            ToastUtils.showToast(this.outer.blacklistListener.homeFragment.activity, "拉黑成功");
            this.outer.blacklistListener.homeFragment.isBlacklisted = !this.outer.blacklistListener.homeFragment.isBlacklisted;
            this.outer.blacklistListener.homeFragment.setupFooter();
        } else if (blacklistResult.response != null && StringUtils.hasContent(blacklistResult.response.getMessage())) {
            ToastUtils.showToast(this.outer.blacklistListener.homeFragment.activity, blacklistResult.response.getMessage());
        } else {
            ToastUtils.showToast(this.outer.blacklistListener.homeFragment.activity, "屏蔽失败。请稍后重试。");
        }
    }
}
