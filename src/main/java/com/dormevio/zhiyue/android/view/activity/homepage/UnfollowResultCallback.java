/*
 * Applies an unfollow result to the controller. onBegin disables the cancel-follow layout, and
 * handle re-enables it before checking the outcome. Success flips isFollowing, redraws the button
 * and shows a success toast; any failure shows an error toast.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class UnfollowResultCallback extends FollowRequest.FollowCallback {
    final UnfollowConfirmListener confirmListener;

    UnfollowResultCallback(UnfollowConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onBegin() {
        this.confirmListener.unfollowListener.homeFragment.cancelAttentionLayout.setClickable(false);
    }

    @Override
    public void handle(Exception error, ActionMessage am) {
        this.confirmListener.unfollowListener.homeFragment.cancelAttentionLayout.setClickable(true);
        // Success needs both no exception and code 0. The success branch returns early, so the
        // error path below runs only on failure.
        if (error == null && am.getCode() == 0) {
            this.confirmListener.unfollowListener.homeFragment.isFollowing = !this.confirmListener.unfollowListener.homeFragment.isFollowing;
            this.confirmListener.unfollowListener.homeFragment.updateFollowButton();
            ToastUtils.showToast(this.confirmListener.unfollowListener.homeFragment.activity, "取消关注成功");
            return;
        }
        String string = this.confirmListener.unfollowListener.homeFragment.activity.getString(R.string.error_unknown);
        // Same priority as following: a non-empty server message beats the exception text, which
        // beats the unknown-error string. For example, an exception with am null shows the
        // exception's message.
        String errMsg = error != null ? error.getMessage() : string;
        if (am != null && StringUtils.hasContent(am.getMessage())) {
            errMsg = am.getMessage();
        }
        ToastUtils.showToast(this.confirmListener.unfollowListener.homeFragment.activity, errMsg);
    }
}
