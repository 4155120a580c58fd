/*
 * Applies the result of the topic header query. On success the bean is applied to the controller
 * and cached. On failure an empty-data view is shown, but only when the feed has no items.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TopicTopLoadCallback implements AsyncQueryTask.LoadCallback {

  final TopicMainNewActivityController controller;

  TopicTopLoadCallback(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onBegin() {
  }

  @Override
  public void handle(Exception e, Object result, int code) {
    // A result of any type other than TopicTopBean throws ClassCastException; null passes the cast
    // and leads to the failure branch.
    applyResult(e, (TopicTopBean) result, code);
  }

  public void applyResult(Exception e, TopicTopBean result, int code) {
    if ((e == null) && (result != null)) {
      controller.applyTopBean(result);
      controller.putTopicTopCache(result);


    } else {
      // A failed header load leaves any existing feed rows in place instead of replacing them with
      // the empty view.
      if (controller.feedAdapter.getData().size() == 0) {
        controller.feedAdapter.showEmpty(controller.frameActivity.getGenericNoDataView(""));
      }
    }
  }
}
