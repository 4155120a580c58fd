/*
 * Wraps controller.loadListData with a refresh flag fixed at construction, so the load can be
 * posted and run later.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class LoadListRunnable implements Runnable {

  final TopicMainNewActivityController controller;
  final boolean refresh;

  LoadListRunnable(TopicMainNewActivityController controller, boolean refresh) {
    this.controller = controller;
    this.refresh = refresh;
  }

  @Override
  public void run() {
    controller.loadListData(refresh);
  }
}
