/*
 * Applies the result of an earlier-issue query by appending its articles below the ones already
 * shown. handle() casts the result and passes it to showEarlierResult, which ends both refresh
 * states. On an exception or a null result it only shows a notice and leaves the current list in
 * place. On success it updates next and the header texts, stamps each item with its issue's date,
 * year, join count and title, and appends the items. When loadingMore is set, it also scrolls
 * toward the new items and removes the footer.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class TabloidEarlierDataCallback implements AsyncQueryTask.LoadCallback {
    final TabloidListActivity activity;

    TabloidEarlierDataCallback(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        showEarlierResult(exception, (TabloidBean) obj, i);
    }

    @Override
    public void onBegin() {
        activity.notice("\u6B63\u5728\u52A0\u8F7D\u5F80\u671F");
    }

    public void showEarlierResult(Exception exception, TabloidBean tabloidbean, int i) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (exception != null) {
            activity.notice((new StringBuilder()).append(activity.getString(R.string.load_data_failed)).append(exception.getMessage()).toString());
        } else
            if (tabloidbean != null) {
                String s = "";
                String s1 = "";
                if (tabloidbean.getIssue().length() > 6) {
                    s = activity.formatMonthDay(tabloidbean.getIssue());
                    s1 = activity.formatYear(tabloidbean.getIssue());
                }
                // next is taken before the items are checked, so an issue with no items still
                // moves paging on to its own next id.
                activity.next = tabloidbean.getNextId();
                activity.dateText.setText(s);
                activity.paperTitleText.setText(tabloidbean.getTitle());
                activity.joinCountText.setText((new StringBuilder()).append(tabloidbean.getCount()).append("\u4E2A\u4EBA\u53C2\u52A0\u4E86").toString());
                List list = tabloidbean.getItems();
                if (list != null && list.size() > 0) {
                    // The loop reuses the parameter i as its index; the count passed in is not
                    // read after this point.
                    for (i = 0; i < list.size(); i++) {
                        TabloidItemArticleBean tabloiditemarticlebean = (TabloidItemArticleBean) list.get(i);
                        // Null entries are skipped, so they get no date, title or bean.
                        if (tabloiditemarticlebean == null) {
                            continue;
                        }
                        // the first article of an issue shows the issue date
                        if (i == 0) {
                            tabloiditemarticlebean.setShowDate(true);
                        }
                        tabloiditemarticlebean.setTabloidDate(s);
                        tabloiditemarticlebean.setTabloidYear(s1);
                        tabloiditemarticlebean.setTabloidJoinCount((new StringBuilder()).append(tabloidbean.getCount()).append("\u4E2A\u4EBA\u53C2\u52A0\u4E86").toString());
                        tabloiditemarticlebean.setTabloidTitle(tabloidbean.getTitle());
                        tabloiditemarticlebean.setTabloidBean(tabloidbean);
                    }

                    // addMoreData appends the items, keeping the issues loaded before.
                    activity.commentAdapter.addMoreData(list);
                    // loadingMore is set by NextPageClickListener before the load and cleared by
                    // the scroll listener when scrolling goes idle.
                    if (activity.loadingMore) {
                        int j = 0;
                        if (activity.commentAdapter.getItemCount() != 0) {
                            // The distance is the top of the last attached child minus 40dp. For
                            // example, a top of 1500px with 40dp at density 3 (120px) gives 1380.
                            // With an empty adapter it stays 0.
                            j = activity.articleList.getChildAt(activity.articleList.getChildCount() - 1).getTop() - DisplayUtils.dp2px(activity.getActivity(), 40F);
                        }
                        // Math.abs turns a negative distance, from a child above the 40dp mark,
                        // into a downward scroll.
                        activity.articleList.smoothScrollBy(0, Math.abs(j));
                        TabloidItemArticleBean firstItem = (TabloidItemArticleBean) list.get(0);
                        if (firstItem != null) {
                            // The header texts come from the first new item. onScrolled skips its
                            // own update while loadingMore is true, so these texts are not
                            // overwritten during the smooth scroll.
                            activity.dateText.setText(firstItem.getTabloidDate());
                            activity.paperTitleText.setText(firstItem.getTabloidTitle());
                            activity.joinCountText.setText(firstItem.getTabloidJoinCount());
                        }
                        // getFootersCount guards the removal, so nothing is removed when no footer
                        // is attached.
                        if (activity.commentAdapter.getHeaderAndFooterAdapter().getFootersCount() > 0) {
                            activity.commentAdapter.getHeaderAndFooterAdapter().removeFooterView(activity.footerView);
                        }
                    }
                }
            } else {
                activity.notice(activity.getString(R.string.load_data_failed));
            }
    }
}
