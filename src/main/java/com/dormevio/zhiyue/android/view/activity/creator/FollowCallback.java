/*
 * Drives the follow button through a follow request. onBegin puts the button into loading. handle
 * either restores the contact layout on failure, or switches to the call view on success. On
 * success it also posts a FollowChangedEvent, may show a notification dialog wired to the two
 * popup listeners, and runs any red-packet action. All state is reached through the parent click
 * listener's holder and activity.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ActionHelper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import io.rong.eventbus.EventBus;

class FollowCallback extends FollowRequest.FollowCallback {

    final FollowClickListener parent;

    FollowCallback(FollowClickListener follow_click_listener) {
        parent = follow_click_listener;
    }

    @Override
    public void onBegin() {
        parent.holder.followButton.setLoading(true);
    }

    @Override
    public void handle(Exception e, ActionMessage message) {
        // Each failure path (exception, null message, non-zero code) shows a toast, shows the
        // contact layout, hides the call view and clears loading before returning, so the button
        // does not stay in loading.
        if (e != null) {
            ToastUtils.showToast(parent.activity, "关注失败，请重新关注");
            parent.holder.contactCreatorLayout.setVisibility(View.VISIBLE);
            parent.holder.callCreatorView.setVisibility(View.GONE);
            parent.holder.followButton.setLoading(false);
            return;
        }

        if (message == null) {
            ToastUtils.showToast(parent.activity, "关注失败，请重新关注");
            parent.holder.contactCreatorLayout.setVisibility(View.VISIBLE);
            parent.holder.callCreatorView.setVisibility(View.GONE);
            parent.holder.followButton.setLoading(false);
            return;
        } else if (message.getCode() != 0) {
            // A server message with content is preferred; an empty one falls back to the generic
            // failure text.
            String msg = StringUtils.hasContent(message.getMessage()) ? message.getMessage(): "关注失败，请重新关注";
            ToastUtils.showToast(parent.activity, msg);
            parent.holder.contactCreatorLayout.setVisibility(View.VISIBLE);
            parent.holder.callCreatorView.setVisibility(View.GONE);
            parent.holder.followButton.setLoading(false);
            return;
        }

        EventBus.getDefault().post(new FollowChangedEvent(parent.holder.creatorUserId, 1));

        // The dialog appears only when notifications are disabled for the app and the model allows
        // a popup. In that case the popup time is saved and a commit is reported before the dialog
        // is shown, and the success toast is skipped.
        if(!androidx.core.app.NotificationManagerCompat.from(parent.activity).areNotificationsEnabled() && parent.holder.zhiyueModel.isCanShowPop()){
            parent.holder.zhiyueModel.saveShowPopTime();
            parent.holder.zhiyueModel.onNotifyCommit("", "0", "2");
            AlertDialogBuilder.showNotificationDialog(parent.activity, 1, 0, new NotifyPopupClickListener(this), new NotifyPopupDismissListener(this));
        }else {
            ToastUtils.showToast(parent.activity, "关注成功");
        }
        parent.holder.callCreatorView.setVisibility(View.VISIBLE);
        parent.holder.contactCreatorLayout.setVisibility(View.GONE);
        parent.holder.followButton.setLoading(false);
        // The holder's listener is optional and is told only about successful follows.
        if (parent.holder.listener != null) {
            parent.holder.listener.onAction();
        }

        // Each link of the card, article and creator chain is null-checked before the cached
        // creator is marked as followed with 1.
        if (parent.holder.cardAtom != null && parent.holder.cardAtom.getArticle() != null && parent.holder.cardAtom.getArticle().getCreator()!= null) {
            parent.holder.cardAtom.getArticle().getCreator().setFollowing(1);
        }

        // When red-packet data is present, the forum activity's red-packet view is hidden before
        // the action runs.
        if (null != parent.holder.redPacketData) {
            if(parent.activity instanceof ArticleForumActivity){
                ((ArticleForumActivity)parent.activity).redPacketView.setVisibility(View.GONE);
            }
            new ActionHelper(parent.activity).execute(parent.holder.redPacketData);
        }
    }
}
