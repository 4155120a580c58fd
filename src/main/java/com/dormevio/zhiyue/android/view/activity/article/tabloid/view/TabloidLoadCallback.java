/*
 * Handles the first load of a tabloid issue on the article screen. handle casts the data to
 * TabloidBean, and handleResult stops the refresh spinners. It then either shows a failure notice
 * with the load-failed view, or hides that view, fills the header and title, stamps each article
 * with the issue's header text and appends the articles. It also stores the bean and next id and
 * adds a footer when another issue can be loaded.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class TabloidLoadCallback implements AsyncQueryTask.LoadCallback {

    final TabloidEarlyArticlesActivity activity;

    TabloidLoadCallback(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object data, int page) {
        TabloidBean tabloidBean = (TabloidBean) data;
        handleResult(e, tabloidBean, page);
    }

    @Override
    public void onBegin() {
        // Shown when the task starts; the text means "loading data, please wait".
        activity.notice("正在加载数据，请稍候");
    }

    public void handleResult(Exception e, TabloidBean tabloidBean, int page) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (e != null) {
            activity.notice(activity.getString(R.string.load_data_failed) + e.getMessage());
            activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
        } else {
            if (tabloidBean != null) {
                activity.loadFailedHelper.setVisibility(View.GONE, false);
                String monthDay = "";
                String year = "";
                // As in TabloidEarlierLoadCallback, only an issue longer than six characters gets
                // date and year text.
                if (tabloidBean.getIssue().length() > 6) {
                    monthDay = activity.formatMonthDay(tabloidBean.getIssue());
                    year = activity.formatYear(tabloidBean.getIssue());
                }
                activity.dateView.setText(monthDay);
                activity.titleTextView.setText(tabloidBean.getTitle());
                activity.joinCountView.setText(tabloidBean.getCount() + "个人参加了");

                List<TabloidItemArticleBean> items = tabloidBean.getItems();
                if (items != null && items.size() > 0) {
                    // Each article gets the issue's header text so ArticleScrollListener can show
                    // it when that article reaches the top.
                    for (TabloidItemArticleBean item : items) {
                        item.setTabloidDate(monthDay);
                        item.setTabloidYear(year);
                        item.setTabloidJoinCount(tabloidBean.getCount() + "个人参加了");
                        item.setTabloidTitle(tabloidBean.getTitle());
                        item.setTabloidBean(tabloidBean);
                    }
                    activity.articleAdapter.addMoreData(items);
                    // The bean, next id and title are stored only when the issue has articles; an
                    // issue with none leaves them as they were.
                    activity.tabloidBean = tabloidBean;
                    activity.next = activity.tabloidBean.getNextId();
                    activity.titleView.setText(activity.tabloidBean.getTitle());
                    // The value -1 is treated as "no further issue", so the footer from
                    // createFooterView is added only when next holds an id that can be requested.
                    if (activity.next != -1) {
                        activity.articleAdapter.addFooterView(activity.createFooterView());
                    }
                }
            } else {
                activity.notice(activity.getString(R.string.load_data_failed));
                activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
            }
        }
    }
}
