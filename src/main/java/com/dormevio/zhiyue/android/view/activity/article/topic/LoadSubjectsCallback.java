/*
 * Takes one page of the clip's subject list and either fills or extends the subject adapter. It
 * also advances the next cursor, which the activity shares with the search. Whether the page is
 * the first one is read from that cursor before the cursor is overwritten, so the order of these
 * steps matters.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Adds a page of subjects to the subject list. The next cursor "-1" (or none) ends the paging.
 */
class LoadSubjectsCallback implements AsyncQueryTask.LoadCallback<TopicListBeans> {
    final SubjectSearchActivity activity;

    LoadSubjectsCallback(SubjectSearchActivity activity) {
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
        activity.subjectAdapter.finishLoading();
        // A failed or null result stops paging but keeps the rows already shown and leaves the
        // cursor as it was.
        if (e != null || result == null) {
            activity.subjectAdapter.setHasMore(false);
            return;
        }
        // This must be read before next is replaced below; a blank cursor marks the first page.
        boolean firstPage = StringUtils.isBlank(activity.next);
        if (firstPage) {
            activity.subjectAdapter.setData(result.getItems());
        } else {
            activity.subjectAdapter.appendData(result.getItems());
        }
        activity.next = result.getNext();
        // Paging ends in two cases. For example, a next of "-1" ends it, and so does a next of
        // "abc" that comes with an empty items list.
        boolean hasMore = StringUtils.hasContent(activity.next) && !"-1".equals(activity.next)
                && result.getItems() != null && !result.getItems().isEmpty();
        // An empty first page shows the no-subjects text instead of setting hasMore.
        if (firstPage && activity.subjectAdapter.getData().isEmpty()) {
            activity.subjectAdapter.showEmptyText("没有找到相关话题");
        } else {
            activity.subjectAdapter.setHasMore(hasMore);
        }
    }
}
