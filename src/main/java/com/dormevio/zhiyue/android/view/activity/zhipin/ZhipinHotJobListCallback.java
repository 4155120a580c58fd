/*
 * Applies a loaded hot-job page to ZhipinHotJobActivity's list. After ending the loading state and
 * removing the no-data footer, a result with articles either replaces the rows (refresh) or
 * appends them (next page), stores the feed's next value in emptyText for the following request,
 * and stops paging when that value is "-1". An error or empty result keeps existing rows on a
 * next-page load, but otherwise clears the list and shows the no-data footer.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class ZhipinHotJobListCallback implements AsyncQueryTask.LoadCallback {
    final ZhipinHotJobActivity activity;
    final boolean refresh;

    ZhipinHotJobListCallback(ZhipinHotJobActivity a, boolean r) {
        activity = a;
        refresh = r;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(final Exception e, Object tag, int resultTag) {
        MixFeedBvo list = (MixFeedBvo) tag;
        applyResult(e, list, resultTag);
    }

    public void applyResult(final Exception e, MixFeedBvo tag,
                            int resultTag) {
        activity.loadMoreHelper.finishLoading();
        // The footer is removed before deciding, so it comes back only when this result takes the
        // empty path.
        if (activity.listView.getRefreshableView().getFooterViewsCount() > 0) {
            activity.listView.getRefreshableView().removeFooterView(activity.getJobNoDataView("-"));
        }

        // Only a result with at least one article counts as data; an error, a null feed or an
        // empty article list takes the empty path below.
        if (e == null && tag != null && tag.getArticles() != null && tag.getArticles().size() > 0) {
            MixFeedBvo feed = tag;
            if (feed != null && feed.getArticles() != null) {
                // emptyText keeps the next value the server sent, which ZhipinHotJobListTask sends
                // back as the last argument of the next page request.
                activity.emptyText = feed.getNext();
                String isEnd = feed.getNext();
                List<MixFeedItemBvo> feeds = feed.getArticles();
                if (refresh) {
                    // 下拉刷新
                    if (feeds.size() > 0) {
                        activity.loadMoreHelper.setData(feeds);
                        // On refresh a next value of "-1" means the first page is also the last,
                        // so load-more is turned off straight away.
                        activity.loadMoreHelper.setHasMore(!StringUtils.equals(isEnd, "-1"));
                    } else {
                        activity.loadMoreHelper.setData(null);
                        activity.loadMoreHelper.notifyDataSetChanged();
                        activity.loadMoreHelper.showEmptyText("");
                    }
                } else {
                    // 加载下一页
                    if (feeds.size() > 0) {
                        activity.loadMoreHelper.appendData(feeds);
                        activity.loadMoreHelper.notifyDataSetChanged();
                    }
                    activity.loadMoreHelper.setHasMore(!StringUtils.equals(isEnd, "-1"));
                }
            }

        } else {
            // For example, if the third page fails after 20 rows are shown, those rows stay and
            // only load-more stops; a failed refresh, or a load with no rows yet, clears the list
            // instead.
            if ((activity.loadMoreHelper.getData().size() > 0) && !refresh) {
                activity.loadMoreHelper.setHasMore(false);
            } else {
                activity.listView.getRefreshableView().addFooterView(activity.getJobNoDataView("-"));
                activity.loadMoreHelper.setData(null);
                activity.loadMoreHelper.notifyDataSetChanged();
                activity.loadMoreHelper.showEmptyText("");
            }
        }
    }
}
