/*
 * Updates the past-issues list's floating year label while scrolling. After each scroll it takes
 * the first visible row, cuts the year from the first four characters of its issue string and
 * shows that year followed by 年 in the activity's yearView.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBean;

class HistoryYearScrollListener extends RecyclerView.OnScrollListener {

    final TabloidEarlyListActivity activity;

    HistoryYearScrollListener(TabloidEarlyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means no row is laid out, as with an empty list; returning here avoids
        // looking up an item that does not exist.
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        TabloidHistoryBean historyBean = activity.historyAdapter.getItem(firstPosition);
        String year = "";
        // For issue "20190315" the label becomes "2019年". An issue of four characters or fewer, or
        // one that hasContent rejects, leaves only "年".
        if (StringUtils.hasContent(historyBean.getIssue())) {
            if (historyBean.getIssue().length() > 4) {
                year = historyBean.getIssue().substring(0, 4);
            }
        }
        activity.yearView.setText(year + "年");
    }
}
