/*
 * Click handler that opens SquareSearchActivity for the current topic's clip topic id, with an
 * empty string as the last argument.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenSearchListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  OpenSearchListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // topBean is read when the click happens and must be non-null by then.
    SquareSearchActivity.start(controller.activity,controller.topBean.getClipTopicId()+"","");
    NBSActionInstrumentation .onClickEventExit();
  }
}
