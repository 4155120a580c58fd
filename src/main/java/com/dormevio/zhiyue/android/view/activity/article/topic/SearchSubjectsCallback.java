/*
 * Takes one page of search results and either fills or extends the search adapter. It advances the
 * activity's next cursor, the same field the subject list uses. Whether the page is the first one
 * is read from that cursor before it is overwritten, so the search must reset it to "" first, as
 * HeaderRightClickListener and SearchResultLoader do.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Adds a page of search results to the result list; an empty first page says so. The next cursor "-1" (or none) ends the paging.
 */
class SearchSubjectsCallback implements AsyncQueryTask.LoadCallback<TopicListBeans> {
    final SubjectSearchActivity activity;

    SearchSubjectsCallback(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, TopicListBeans result, int count) {
        // Once the activity is finishing, nothing is done, so no adapter on a closing screen is
        // touched.
        if (activity.isFinishing()) {
            return;
        }
        activity.searchAdapter.finishLoading();
        // An error or a null result stops paging but keeps the results shown and leaves the cursor
        // unchanged.
        if (e != null || result == null) {
            activity.searchAdapter.setHasMore(false);
            return;
        }
        // This must be read before next is overwritten below; a blank cursor means this page is
        // the first.
        boolean firstPage = StringUtils.isBlank(activity.next);
        if (firstPage) {
            activity.searchAdapter.setData(result.getItems());
        } else {
            activity.searchAdapter.appendData(result.getItems());
        }
        activity.next = result.getNext();
        // For example, a next of "-1" ends paging, and so does any next that comes with an empty
        // or null items list.
        boolean hasMore = StringUtils.hasContent(activity.next) && !"-1".equals(activity.next)
                && result.getItems() != null && !result.getItems().isEmpty();
        // An empty first page shows the no-results text, and hasMore is not set.
        if (firstPage && activity.searchAdapter.getData().isEmpty()) {
            activity.searchAdapter.showEmptyText("没有找到相关话题");
        } else {
            activity.searchAdapter.setHasMore(hasMore);
        }
    }
}
