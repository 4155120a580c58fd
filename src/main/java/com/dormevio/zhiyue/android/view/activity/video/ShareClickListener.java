/*
 * Opens a user's home page from the video detail screen, first logging a view event for the
 * current article when there is one. The page gets the user's id, avatar and name, plus navigation
 * parameters tied to the article's clip, item and id.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  ShareClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    EventReporter event = new EventReporter();
    // Without an article, no event is logged and the parameters carry only the user id. The user
    // itself is read with no null check, so it must be set.
    if (activity.articleBvo != null) {
      event.logView(EventReporter.ActionPage.ARTICLE, EventReporter.ActionTarget.OTHRT, activity.articleBvo.getId(),
          EventReporter.ActionSource.PROFILE, EventReporter.ActionExtra.NULL, activity.user.getUserId(), "");
    }
    ArticleNavParams articleNavParams = new ArticleNavParams(activity.user.getUserId());
    if (activity.articleBvo != null) {
      articleNavParams.setClipId(activity.articleBvo.getClipId());
      articleNavParams.setItemId(activity.articleBvo.getItemId());
      articleNavParams.setArticleId(activity.articleBvo.getId());
    }

    ExpertNavigator.openHomePageWithInfo(activity.getActivity(), activity.user.getUserId(), activity.user.getAvatar(),
        activity.user.getName(),
        false, articleNavParams);
    NBSActionInstrumentation.onClickEventExit();
  }
}
