/*
 * Click handler that opens the home page of the ranked user given at construction, together with
 * its navigation params, using the controller's activity.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenRankUserListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  final VoUserMe userMe;
  final ArticleNavParams navParams;

  OpenRankUserListener(TopicMainNewActivityController controller, VoUserMe userMe, ArticleNavParams navParams) {
    this.controller = controller;
    this.userMe = userMe;
    this.navParams = navParams;
  }

  @Override
  public void onClick(View v) {
    // The instrumentation calls wrap the navigation. userMe must be non-null, since getUserId is
    // called on it without a check.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    ExpertNavigator.openHomePage(controller.activity, userMe.getUserId(),
        false, navParams);
    NBSActionInstrumentation .onClickEventExit();
  }
}
