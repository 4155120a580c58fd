/*
 * Callback for an unfollow request from a subject article row. onBegin blocks taps on the follow
 * view, and handle restores them. handle then either shows an error toast or marks the user as not
 * followed and notifies any item-action listener. No notification prompt is offered here.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class UnfollowRequestHandler extends FollowRequest.FollowCallback {
   final TextView followView;
   final SubjectArticleViewHolder owner;
   final UserInfo userInfo;

   UnfollowRequestHandler(SubjectArticleViewHolder owner, TextView followView, UserInfo userInfo) {
      this.owner = owner;
      this.followView = followView;
      this.userInfo = userInfo;
   }

   public void onBegin() {
      this.followView.setClickable(false);
   }

   public void handle(Exception e, ActionMessage message) {
      this.followView.setClickable(true);
      // Any exception, a missing message or a non-zero code counts as failure.
      if(e != null || message == null || message.getCode() != 0) {
         String unknownError = this.owner.context.getString(R.string.error_unknown);
         // Toast text rule: a non-empty server message, otherwise the exception's message,
         // otherwise the unknown-error string.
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
      } else {
         (new EventReporter()).logSubjectFeed(EventReporter.FollowActions.FOLLOW, 0);
         this.owner.setFollowState(this.followView, 0);
         this.userInfo.setFollowing(0);
         if(this.owner.itemActions != null) {
            MixFeedClickMeta meta = new MixFeedClickMeta();
            meta.follow = this.userInfo.getFollowing();
            meta.userId = this.userInfo.getUserId();
            // The listener receives follow 0, the user id and the row position, tagged with the
            // attention view's id.
            meta.cPostion = this.owner.pos;
            this.owner.itemActions.onItemClick(this.owner.feedItem, R.id.tv_lilhu_attention, this.followView, meta);
         }
      }

   }
}
