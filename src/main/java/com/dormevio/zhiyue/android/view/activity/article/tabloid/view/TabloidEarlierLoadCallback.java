/*
 * Handles the result of loading an earlier issue onto the article screen. handle casts the task
 * data to TabloidBean and passes it to handleEarlierResult. That method stops both refresh
 * spinners, stamps each article with the issue's header text, appends the articles to
 * articleAdapter and records the next issue id. When LoadMoreClickListener set needScroll before
 * the request, it also scrolls down to the new articles, copies their header text into the
 * activity and removes the footer.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class TabloidEarlierLoadCallback implements AsyncQueryTask.LoadCallback {

    final TabloidEarlyArticlesActivity activity;

    TabloidEarlierLoadCallback(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object data, int page) {
        TabloidBean tabloidBean = (TabloidBean) data;
        handleEarlierResult(e, tabloidBean, page);
    }

    @Override
    public void onBegin() {
        // Shown when the task starts; the text means "loading past issues".
        activity.notice("正在加载往期");
    }

    public void handleEarlierResult(Exception e, TabloidBean tabloidBean, int page) {
        // Both spinners are stopped before any branch, so they end on an error, on a null result
        // and on success alike.
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (e != null) {
            activity.notice(activity.getString(R.string.load_data_failed) + e.getMessage());
        } else {
            if (tabloidBean != null) {
                String monthDay = "";
                String year = "";
                // Date and year text is derived only for an issue longer than six characters, such
                // as "20190315"; a shorter issue leaves both empty.
                if (tabloidBean.getIssue().length() > 6) {
                    monthDay = activity.formatMonthDay(tabloidBean.getIssue());
                    year = activity.formatYear(tabloidBean.getIssue());
                }
                // next is what LoadMoreClickListener passes to the following loadMoreDetail call.
                activity.next = tabloidBean.getNextId();
                activity.dateView.setText(monthDay);
                activity.titleTextView.setText(tabloidBean.getTitle());
                activity.joinCountView.setText(tabloidBean.getCount() + "个人参加了");

                List<TabloidItemArticleBean> items = tabloidBean.getItems();
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        TabloidItemArticleBean item = items.get(i);
                        // Null entries are skipped. Because this check comes before the index
                        // test, a null first entry means no entry is marked with showDate.
                        if (item == null) {
                            continue;
                        }

                        if (i == 0) {
                            item.setShowDate(true);
                        }

                        // Each article carries its issue's header text so ArticleScrollListener
                        // can restore the header from whichever article is at the top.
                        item.setTabloidDate(monthDay);
                        item.setTabloidYear(year);
                        item.setTabloidJoinCount(tabloidBean.getCount() + "个人参加了");
                        item.setTabloidTitle(tabloidBean.getTitle());
                        item.setTabloidBean(tabloidBean);
                    }
                    // addMoreData appends after the articles already shown, so earlier issues
                    // stack below the current one.
                    activity.articleAdapter.addMoreData(items);

                    if (activity.needScroll) {
                        // scrollY is the top of the last attached child plus 50 dp. With that top
                        // at 1200 px and a density of 3, it is 1200 + 150 = 1350 px. With no items
                        // it stays 0 and no scroll happens.
                        int scrollY = 0;
                        if (activity.articleAdapter.getItemCount() != 0) {
                            View childView = activity.articleList.getChildAt(activity.articleList.getChildCount() - 1);
                            scrollY = childView.getTop() + DisplayUtils.dp2px(activity.getActivity(), 50.0F);
                        }
                        // Math.abs turns a negative child top into a downward distance.
                        activity.articleList.smoothScrollBy(0, Math.abs(scrollY));
                        // items.get(0) may be a null entry that the loop skipped, hence the null
                        // check.
                        TabloidItemArticleBean firstItemData = items.get(0);
                        if (firstItemData != null) {
                            activity.dateView.setText(firstItemData.getTabloidDate());
                            activity.titleTextView.setText(firstItemData.getTabloidTitle());
                            activity.joinCountView.setText(firstItemData.getTabloidJoinCount());
                        }
                        if (activity.articleAdapter.getHeaderAndFooterAdapter().getFootersCount() > 0) {
                            activity.articleAdapter.getHeaderAndFooterAdapter().removeFooterView(activity.footerView);
                        }
                        // Clearing the flag means a later load that did not come from the
                        // load-more click does not scroll.
                        activity.needScroll = false;
                    }
                }
            } else {
                activity.notice(activity.getString(R.string.load_data_failed));
            }
        }
    }
}
