/*
 * Handles the server reply to an unblock. A missing response or a nonzero code shows the result's
 * error message, or a generic unknown-error toast when that message is empty, and leaves the state
 * alone. Success toasts, flips the header's blockedState and relabels blockButton to match.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.BlacklistService;

class BlacklistResultCallback implements BlacklistService.BlacklistCallback {
    final BlacklistOperationCallback parent;

    BlacklistResultCallback(BlacklistOperationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BlacklistService.BlacklistResult result) {
        if (result.response == null || result.response.getCode() != 0) {
            String msg = result.getErrorMessage();
            if (StringUtils.hasContent(msg)) {
                ToastUtils.showToast(parent.parent.host.activity, msg);
            } else {
                ToastUtils.showToast(parent.parent.host.activity, "未知错误");
            }
            return;
        }

        ToastUtils.showToast(parent.parent.host.activity, "取消成功");
        // The state is flipped rather than set to false, so the label always shows the opposite of
        // what was just done. The same two labels are used by initBlockButton.
        parent.parent.host.blockedState = !parent.parent.host.blockedState;
        parent.parent.host.blockButton.setText(parent.parent.host.blockedState ? "取消黑名单" : "加入黑名单");
    }
}
