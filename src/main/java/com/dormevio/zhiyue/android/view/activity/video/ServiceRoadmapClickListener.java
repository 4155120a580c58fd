/*
 * Opens the service roadmap screen for one roadmap, using the detail view's context. The roadmap's
 * id, title and URL are fixed when the listener is built.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceRoadmapClickListener implements View.OnClickListener {
  final VideoDetailView view;
  /**
   * The three values are passed on unchanged; the listener does no lookup or check of its own.
   */
  final String roadmapId;
  final String roadmapTitle;
  final String roadmapUrl;

  ServiceRoadmapClickListener(VideoDetailView view, String roadmapId, String roadmapTitle, String roadmapUrl) {
    this.view = view;
    this.roadmapId = roadmapId;
    this.roadmapTitle = roadmapTitle;
    this.roadmapUrl = roadmapUrl;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    ServiceRoadmapActivity.start(view.getContext(), roadmapId, roadmapTitle, roadmapUrl);
    NBSActionInstrumentation.onClickEventExit();
  }
}
