package com.dormevio.zhiyue.android.view.activity.article.topic;

/**
 * A tab of the topic clip was chosen: its sort becomes the list's sort and the list reloads.
 */
class TopicTagSelectCallback implements HorizontalScrollWidthListTagView.WidthTagSelectCallback {
    final TopicMainNewActivityController controller;

    TopicTagSelectCallback(TopicMainNewActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onSelected(int status, String name) {
        String sort = TopicMainNewActivityController.tabSortByIndex.get(status);
        if (sort != null) {
            controller.sort = sort;
        }
        controller.onTabSelected(status);
    }
}
