/*
 * Applies the result of a topic list load for one sort key. A result is dropped unless its key
 * still matches the controller's current sort. Otherwise loading ends and any error footer is
 * removed. On success the bean is applied, cached if this was a refresh, used for the floating
 * view, and a success banner is posted. On failure an error footer with a retry button replaces an
 * empty list, or loading more is turned off when rows already exist, and a failure banner is
 * posted.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TopicListLoadCallback implements AsyncQueryTask.LoadCallback {

  final TopicMainNewActivityController controller;
  final String sortKey;
  final boolean refresh;

  TopicListLoadCallback(
    TopicMainNewActivityController controller,
    String sortKey,
    boolean refresh
  ) {
    this.controller = controller;
    this.sortKey = sortKey;
    this.refresh = refresh;
  }

  @Override
  public void onBegin() {
  }

  @Override
  public void handle(Exception e, Object result, int code) {
    // Results for a tab that is no longer selected are ignored
    if ((sortKey != null) && sortKey.equals(controller.sort)) {
      controller.headerRightLayout.setVisibility(View.VISIBLE);
      controller.feedAdapter.finishLoading();
      // Any footer count above zero triggers removal of the error view, so a later failure can add
      // it again without stacking it.
      if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
        controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getErrorView());
      }
      if ((e == null) && (result != null) && (result instanceof TopicListMainBean)) {
        TopicListMainBean bean = (TopicListMainBean) result;
        controller.applyListBean(bean, refresh, sortKey);
        controller.activity.runOnUiThread(new ShowSuccessMsgRunnable(this));
        // Only refresh results are cached; pages appended by loading more never replace the cache.
        if (refresh) controller.putTopicListCache(bean);
        controller.updateFloatFix(bean);
      } else {
        // With no rows, the error view becomes the footer with a retry button and the header's
        // right area is hidden. With rows already shown, only further loading is turned off.
        if (controller.feedAdapter.getData().size() <= 0) {
          controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getErrorView());
          View errView = controller.frameActivity.getErrorView().findViewById(R.id.bt_dle_action);
          errView.setOnClickListener(new RetryClickListener(this));
          controller.feedAdapter.setFooterText("");
          controller.headerRightLayout.setVisibility(View.INVISIBLE);
        } else {
          controller.feedAdapter.setLoadMoreEnabled(false);
        }
        controller.activity.runOnUiThread(new ShowFailedMsgRunnable(this));
      }
      // For the video tab, a non-refresh load signals the controller's loadCallback whether it
      // succeeded or failed.
      if ("video".equals(sortKey) && !refresh && null != controller.loadCallback) {
        controller.loadCallback.success();
      }
    }
  }
}
