/*
 * Handler that holds a controller reference; handleMessage runs Handler's default handling.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.os.Handler;
import android.os.Message;

class TopicMainNewHandler extends Handler {

  final TopicMainNewActivityController controller;

  /**
   * The no-argument Handler constructor binds it to the Looper of the thread that creates it.
   */
  TopicMainNewHandler(TopicMainNewActivityController controller) {
    this.controller = controller;
  }


  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    final int what = msg.what;
  }
}
