/*
 * Applies the result of the first tabloid query to the activity's screen. handle() casts the query
 * result and passes it to showResult. showResult always ends the refresh and load-more states,
 * then takes one of three paths. An exception or a null result shows the failure view with an
 * opaque header. A non-null result stamps each article with its issue's date, year, join-count
 * text and title, fills the adapter, and stores the result and its next id on the activity for
 * later paging.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Iterator;
import java.util.List;

class TabloidDataCallback implements AsyncQueryTask.LoadCallback {
    final TabloidListActivity activity;

    TabloidDataCallback(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void handle(Exception exception, Object result, int count) {
        // result must be a TabloidBean or null; any other type throws ClassCastException here.
        showResult(exception, (TabloidBean) result, count);
    }

    @Override
    public void onBegin() {
        activity.notice("\u6B63\u5728\u52A0\u8F7D\u6570\u636E\uFF0C\u8BF7\u7A0D\u5019");
    }

    public void showResult(Exception exception, TabloidBean tabloidbean, int i) {
        // Both spinners are stopped first, on every path, so a failed or empty load does not leave
        // the refresh layout busy.
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (exception != null) {
            // The exception message is appended right after the failure text with no separator; if
            // getMessage() returns null, StringBuilder appends the four letters null.
            activity.notice((new StringBuilder()).append(activity.getString(R.string.load_data_failed)).append(exception.getMessage()).toString());
            activity.articleFailedHolder.setVisibility(View.VISIBLE, false);
            // The left margin is DisplayUtils.width minus the button's width, e.g. 1080 - 200 = 880,
            // and the top margin is 20dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtils.width - activity.jumpButton.getWidth(), DisplayUtils.dp2px(activity.getActivity(), 20F), 0, 0);
            activity.jumpButton.setLayoutParams(params);
            activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
            // Alpha 255, this back icon and this title color are the same styling the scroll
            // listener applies once the list is scrolled past scrollRange.
            activity.headerBackground.setAlpha(255);
            activity.headerTitleText.setTextColor(activity.getResources().getColor(R.color.iOS7_a__district));
        } else
            if (tabloidbean != null) {
                activity.articleFailedHolder.setVisibility(View.GONE, false);
                String s = "";
                String s1 = "";
                // An issue string of six characters or fewer leaves the date and year empty. For
                // example, an issue of length 8 is passed to formatMonthDay and formatYear, while
                // one of length 6 gives blank texts.
                if (tabloidbean.getIssue().length() > 6) {
                    s = activity.formatMonthDay(tabloidbean.getIssue());
                    s1 = activity.formatYear(tabloidbean.getIssue());
                }
                activity.dateText.setText(s);
                activity.paperTitleText.setText(tabloidbean.getTitle());
                // The join-count text is the bean's count followed by a fixed suffix, the same
                // text later copied into each item.
                activity.joinCountText.setText((new StringBuilder()).append(tabloidbean.getCount()).append("\u4E2A\u4EBA\u53C2\u52A0\u4E86").toString());
                List list = tabloidbean.getItems();
                // With no items, the adapter, the stored bean, next, the header view and the
                // footer are all left untouched; only the three texts above change.
                if (list != null && list.size() > 0) {
                    TabloidItemArticleBean tabloiditemarticlebean;
                    // The loop's update clause calls setTabloidBean after each body runs, so every
                    // item gets the bean after its date, year, join count and title.
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); tabloiditemarticlebean.setTabloidBean(tabloidbean)) {
                        tabloiditemarticlebean = (TabloidItemArticleBean) iterator.next();
                        // These per-item copies let the scroll listener restore the header texts
                        // from whichever item is first visible.
                        tabloiditemarticlebean.setTabloidDate(s);
                        tabloiditemarticlebean.setTabloidYear(s1);
                        tabloiditemarticlebean.setTabloidJoinCount((new StringBuilder()).append(tabloidbean.getCount()).append("\u4E2A\u4EBA\u53C2\u52A0\u4E86").toString());
                        tabloiditemarticlebean.setTabloidTitle(tabloidbean.getTitle());
                    }

                    // setData replaces the adapter's content, unlike the addMoreData call used for
                    // earlier issues.
                    activity.commentAdapter.setData(list);
                    activity.tabloidBean = tabloidbean;
                    // next feeds NextPageClickListener, which passes it to loadMoreTabloid.
                    activity.next = activity.tabloidBean.getNextId();
                    // Alpha 13 out of 255 leaves the header almost transparent; the scroll
                    // listener recomputes it on every scroll.
                    activity.headerBackground.setAlpha(13);
                    activity.headerTitleText.setTextColor(activity.getResources().getColor(R.color.iOS7_h__district));
                    activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_white);
                    activity.headerTitleText.setText(activity.tabloidBean.getTitle());
                    // The header view gets the head image and the same month-day text s.
                    activity.commentAdapter.addHeaderView(activity.createHeaderView(activity.tabloidBean.getHeadImage(), s));
                    // -1 means there is no earlier issue to load
                    if (activity.next != -1L) {
                        activity.commentAdapter.addFooterView(activity.createFooterView());
                    }
                }
            } else {
                // A null result without an exception gets the same failure view and header
                // styling, but the notice has no message appended.
                activity.notice(activity.getString(R.string.load_data_failed));
                activity.articleFailedHolder.setVisibility(View.VISIBLE, false);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtils.width - activity.jumpButton.getWidth(), DisplayUtils.dp2px(activity.getActivity(), 20F), 0, 0);
                activity.jumpButton.setLayoutParams(params);
                activity.headerBackground.setAlpha(255);
                activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
                activity.headerTitleText.setTextColor(activity.getResources().getColor(R.color.iOS7_a__district));
            }
    }
}
