/*
 * Handles the server reply to a blacklist request: on success it flips the host's blocked flag and
 * relabels the block button, otherwise it toasts the server's message or a generic failure text.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

class BlacklistResultListener implements BlacklistService.BlacklistCallback {
    final BlacklistImCallback parent;

    BlacklistResultListener(BlacklistImCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BlacklistService.BlacklistResult r) {
        // Success needs no error, a non-null response and code 0; a response with a nonzero code
        // falls through to the message branch.
        if (r.error == null && r.response != null && r.response.getCode() == 0) {
            ToastUtils.showToast(parent.host.host.activity, "拉黑成功");
            parent.host.host.blockedState = !parent.host.host.blockedState;
            parent.host.host.blockButton.setText(parent.host.host.blockedState ? "取消黑名单" : "加入黑名单");
        } else if (r.response != null && StringUtils.hasContent(r.response.getMessage())) {
            ToastUtils.showToast(parent.host.host.activity, r.response.getMessage());
        } else {
            ToastUtils.showToast(parent.host.host.activity, "屏蔽失败。请稍后重试。");
        }
    }
}
