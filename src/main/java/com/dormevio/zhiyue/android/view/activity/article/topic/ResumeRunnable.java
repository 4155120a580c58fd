package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.ZhiyueApplication;

/**
 * Posted task that refreshes the application state only if the controller is still resumed when it
 * runs, so a run after pausing does nothing.
 */
class ResumeRunnable implements Runnable {

  final TopicMainNewActivityController controller;

  ResumeRunnable(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    if (controller.resumed) ZhiyueApplication.getInstance().refreshState();
  }
}
