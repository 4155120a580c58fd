/*
 * On tab selection, looks up the tab's sort key, ends the adapter's loading state, updates the
 * header and passes the index to the controller.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class TabSelectCallback implements HorizontalScrollWidthListTagView.WidthTagSelectCallback {

  final TopicMainNewActivityController controller;

  TabSelectCallback(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onSelected(int index, String text) {
    // sort is set first because TopicListLoadCallback drops any result whose key differs from the
    // current sort.
    controller.sort = TopicMainNewActivityController.tabSortByIndex.get(index);
    controller.feedAdapter.finishLoading();
    controller.updateHeadView();
    controller.onTabSelected(index);
  }
}
