/*
 * Click listener that asks the holder to follow the given user. It always acts on the holder's
 * attentionView, not on the view that was clicked.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserFollowClickListener implements View.OnClickListener {
   final SubjectArticleViewHolder owner;
   final UserInfo userInfo;

   UserFollowClickListener(SubjectArticleViewHolder owner, UserInfo userInfo) {
      this.owner = owner;
      this.userInfo = userInfo;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The clicked view argument is ignored, and attentionView is read from the holder at click
      // time.
      this.owner.followUser(this.owner.attentionView, this.userInfo);
      NBSActionInstrumentation.onClickEventExit();
   }
}
