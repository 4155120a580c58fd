/*
 * Callback for a follow request started from a subject article row. onBegin makes the follow view
 * unclickable, and handle makes it clickable again. On success, handle logs the follow, updates
 * the view, the UserInfo and any item-action listener, and may offer a notification prompt. On
 * failure it shows a toast. The prompt's buttons go to PopupOpenClickListener and
 * PopupDismissListener, which reach the holder back through this object.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowRequestHandler extends FollowRequest.FollowCallback {
   final TextView followView;
   final SubjectArticleViewHolder owner;
   final UserInfo userInfo;

   FollowRequestHandler(SubjectArticleViewHolder owner, TextView followView, UserInfo userInfo) {
      this.owner = owner;
      this.followView = followView;
      this.userInfo = userInfo;
   }

   public void onBegin() {
      this.followView.setClickable(false);
   }

   public void handle(Exception e, ActionMessage message) {
      // The view is re-enabled before the outcome is checked, so it becomes tappable again whether
      // the request succeeded or failed.
      this.followView.setClickable(true);
      // Success requires that there is no exception and that the code is 0.
      if(e == null && message.getCode() == 0) {
         (new EventReporter()).logSubjectFeed(EventReporter.FollowActions.FOLLOW, 1);
         this.owner.setFollowState(this.followView, 1);
         this.userInfo.setFollowing(1);
         // The item-action listener gets the new follow value, the user id and the row position,
         // tagged with the attention view's id.
         if(this.owner.itemActions != null) {
            MixFeedClickMeta meta = new MixFeedClickMeta();
            meta.follow = this.userInfo.getFollowing();
            meta.userId = this.userInfo.getUserId();
            meta.cPostion = this.owner.pos;
            this.owner.itemActions.onItemClick(this.owner.feedItem, R.id.tv_lilhu_attention, this.followView, meta);
         }

         // Offer to enable notifications after following, if they are off
         if(!NotificationManagerCompat.from(this.owner.context).areNotificationsEnabled() && ZhiyueModelHolder.zhiyueModel.isCanShowPop()) {
            // The show time is saved and a commit is reported before the dialog appears.
            ZhiyueModelHolder.zhiyueModel.saveShowPopTime();
            ZhiyueModelHolder.zhiyueModel.onNotifyCommit("", "3", "2");
            AlertDialogBuilder.showNotificationDialog(this.owner.context, 1, 0, new PopupOpenClickListener(this), new PopupDismissListener(this));
            return;
         }
      } else {
         String unknownError = this.owner.context.getString(R.string.error_unknown);
         // Toast text rule: a non-empty server message wins. Otherwise the exception's message is
         // used, or the unknown-error string when there is no exception. For example, a null
         // exception with a blank server message shows the unknown-error text.
         String fallback = e != null?e.getMessage():unknownError;
         String text;
         text = fallback;
         if(message != null) {
            String serverMessage = message.getMessage();
            if(StringUtils.hasContent(serverMessage)) {
               text = serverMessage;
            } else {
               text = fallback;
            }
         }

         ToastUtils.showToast(this.owner.context, text);
      }

   }
}
