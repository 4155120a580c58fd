/*
 * Handles the first page of past issues for TabloidEarlyListActivity. handle casts the data to
 * TabloidHistoryBvo, and handleHistoryResult stops the refresh spinners, replaces the adapter's
 * data with the returned items, stores next and sets the floating year label from the first item.
 * An error, a null result or a null item list shows a notice that means "failed to get data".
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TabloidHistoryLoadCallback implements AsyncQueryTask.LoadCallback {

    final TabloidEarlyListActivity activity;

    TabloidHistoryLoadCallback(TabloidEarlyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object data, int page) {
        TabloidHistoryBvo tabloidHistoryBvo = (TabloidHistoryBvo) data;
        handleHistoryResult(e, tabloidHistoryBvo, page);
    }

    @Override
    public void onBegin() {
    }

    /**
     * An empty item list shows no notice and leaves the adapter, next and the year label as they
     * were.
     */
    public void handleHistoryResult(Exception e, TabloidHistoryBvo tabloidHistoryBvo, int page) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();

        if (e != null) {
            activity.notice("获取数据失败" + e.getMessage());
        } else {
            if (tabloidHistoryBvo != null
                    && tabloidHistoryBvo.getItems() != null) {
                if (!(tabloidHistoryBvo.getItems() == null || tabloidHistoryBvo
                        .getItems().size() <= 0)) {
                    activity.next = tabloidHistoryBvo.getNext();
                    // setData replaces the list, unlike TabloidHistoryMoreCallback, which appends.
                    activity.historyAdapter.setData(tabloidHistoryBvo.getItems());
                    TabloidHistoryBean historyBean = tabloidHistoryBvo.getItems().get(0);
                    String year = "";
                    if (StringUtils.hasContent(historyBean.getIssue())) {
                        if (historyBean.getIssue().length() > 4) {
                            year = historyBean.getIssue().substring(0, 4);
                        }
                    }
                    // This uses the same rule as HistoryYearScrollListener: "20190315" gives
                    // "2019年", and a short or empty issue gives "年".
                    activity.yearView.setText(year + "年");
                }
            } else {
                activity.notice("获取数据失败");
            }
        }
    }
}
