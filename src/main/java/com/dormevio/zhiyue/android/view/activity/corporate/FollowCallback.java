/*
 * Handles the result of a follow request started by FollowClickListener, reaching the header
 * through owner.owner. The follow container stays unclickable while the request runs and is
 * re-enabled when it ends. On success the following flag is flipped and the button redrawn; on
 * failure a toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowCallback extends FollowRequest.FollowCallback {

    final FollowClickListener owner;

    FollowCallback(FollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
        owner.owner.followContainer.setClickable(false);
    }

    @Override
    public void handle(Exception e, ActionMessage m) {
        owner.owner.followContainer.setClickable(true);
        if (e != null || m.getCode() != 0) {
            String msg = owner.owner.activity.getString(R.string.error_unknown);
            String exception = e != null ? e.getMessage() : msg;
            // The toast shows the server's message if it is non-empty, then the exception text,
            // then error_unknown. For example, code 3 with an empty message and no exception shows
            // error_unknown.
            String message = m != null && StringUtils.hasContent(m.getMessage()) ? m.getMessage() : exception;
            ToastUtils.showToast(owner.owner.activity, message);
        } else {
            owner.owner.following = !owner.owner.following;
            owner.owner.updateFollowButton();
            ToastUtils.showToast(owner.owner.activity, "关注成功");
        }
    }
}
