/*
 * Handles each further page of past issues. After stopping the refresh spinners, it appends the
 * returned items to historyAdapter and advances activity.next. An error, a null result or a null
 * item list shows a notice meaning "failed to get more data".
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TabloidHistoryMoreCallback implements AsyncQueryTask.LoadCallback {

    final TabloidEarlyListActivity activity;

    TabloidHistoryMoreCallback(TabloidEarlyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object data, int page) {
        TabloidHistoryBvo tabloidHistoryBvo = (TabloidHistoryBvo) data;
        handleMoreHistoryResult(e, tabloidHistoryBvo, page);
    }

    @Override
    public void onBegin() {
    }

    public void handleMoreHistoryResult(Exception e, TabloidHistoryBvo tabloidHistoryBvo, int page) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();

        if (e != null) {
            activity.notice("获取更多数据失败" + e.getMessage());
        } else {
            if (tabloidHistoryBvo != null
                    && tabloidHistoryBvo.getItems() != null) {
                if (!(tabloidHistoryBvo.getItems() == null || tabloidHistoryBvo
                        .getItems().size() <= 0)) {
                    // next advances only on a non-empty page; an empty page keeps the old value
                    // and shows no notice.
                    activity.next = tabloidHistoryBvo.getNext();
                    activity.historyAdapter.addMoreData(tabloidHistoryBvo.getItems());
                }
            } else {
                activity.notice("获取更多数据失败");
            }
        }
    }
}
