/*
 * Handles the result of an unfollow request confirmed through UnfollowConfirmListener, reaching
 * the header through owner.parent.owner. It works the same way as FollowCallback. The follow
 * container is unclickable during the request and re-enabled at the end. On success the following
 * flag is flipped, the button is redrawn and a fixed toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class UnfollowCallback extends FollowRequest.FollowCallback {

    final UnfollowConfirmListener owner;

    UnfollowCallback(UnfollowConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
        owner.parent.owner.followContainer.setClickable(false);
    }

    @Override
    public void handle(Exception e, ActionMessage m) {
        owner.parent.owner.followContainer.setClickable(true);
        if (e != null || m.getCode() != 0) {
            String msg = owner.parent.owner.activity.getString(R.string.error_unknown);
            String exception = e != null ? e.getMessage() : msg;
            // The toast shows the server's message if it is non-empty, then the exception text,
            // then error_unknown. For example, a failed request with an exception and an empty
            // server message shows the exception text.
            String message = m != null && StringUtils.hasContent(m.getMessage()) ? m.getMessage() : exception;
            ToastUtils.showToast(owner.parent.owner.activity, message);
        } else {
            owner.parent.owner.following = !owner.parent.owner.following;
            owner.parent.owner.updateFollowButton();
            ToastUtils.showToast(owner.parent.owner.activity, "取消关注成功");
        }
    }
}
