package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler for the retry button on the list's error view. TopicListLoadCallback attaches it
 * when a load fails with no data, and a click puts the feed adapter back into its refreshing
 * state.
 */
@NBSInstrumented
class RetryClickListener implements View.OnClickListener {

  final TopicListLoadCallback callback;

  RetryClickListener(TopicListLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    callback.controller.feedAdapter.setRefreshing();
    NBSActionInstrumentation .onClickEventExit();
  }
}
