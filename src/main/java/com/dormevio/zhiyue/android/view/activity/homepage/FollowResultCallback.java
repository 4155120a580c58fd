/*
 * Applies the result of a follow request to the home page controller. onBegin makes the follow
 * layout unclickable, and handle makes it clickable again before looking at the result, so repeat
 * taps are blocked while the request is in flight. On success the controller's isFollowing flag is
 * flipped and the button is redrawn. Then either a notification-permission dialog or a success
 * toast follows.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import androidx.core.app.NotificationManagerCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class FollowResultCallback extends FollowRequest.FollowCallback {
    final FollowClickListener followListener;

    FollowResultCallback(FollowClickListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void onBegin() {
        this.followListener.homeFragment.addAttentionLayout.setClickable(false);
    }

    @Override
    public void handle(Exception error, ActionMessage am) {
        // The layout is re-enabled first, so the button works again whatever the outcome.
        this.followListener.homeFragment.addAttentionLayout.setClickable(true);
        if (error != null || am.getCode() != 0) {
            String string = this.followListener.homeFragment.activity.getString(R.string.error_unknown);
            // Message priority: a non-empty server message wins, then the exception text, then the
            // generic unknown-error string. For example, no error with code 3 and message "x"
            // gives "x"; code 3 with an empty message gives the unknown-error string.
            String errMsg = error != null ? error.getMessage() : string;
            if (am != null && StringUtils.hasContent(am.getMessage())) {
                errMsg = am.getMessage();
            }
            ToastUtils.showToast(this.followListener.homeFragment.activity, errMsg);
        } else if (!NotificationManagerCompat.from(this.followListener.homeFragment.activity).areNotificationsEnabled() && this.followListener.homeFragment.zhiyueModel.isCanShowPop()) {
            this.followListener.homeFragment.isFollowing = !this.followListener.homeFragment.isFollowing;
            this.followListener.homeFragment.updateFollowButton();
            this.followListener.homeFragment.zhiyueModel.saveShowPopTime();
            this.followListener.homeFragment.zhiyueModel.onNotifyCommit("", "1", "2");
            AlertDialogBuilder.showNotificationDialog(this.followListener.homeFragment.activity, 1, 0, new NotificationOpenListener(this), new NotificationDismissListener(this));
        } else {
            // Plain success: flip the flag, redraw the button and show the success toast.
            this.followListener.homeFragment.isFollowing = !this.followListener.homeFragment.isFollowing;
            this.followListener.homeFragment.updateFollowButton();
            ToastUtils.showToast(this.followListener.homeFragment.activity, "关注成功");
        }
    }
}
