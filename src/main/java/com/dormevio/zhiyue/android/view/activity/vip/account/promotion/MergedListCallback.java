/*
 * Appends a further page of active items to the adapter. Once the active pager reports no more
 * pages, the stored history items are appended in the same call, so history follows the last
 * active page.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.util.ArrayList;
import java.util.List;

class MergedListCallback extends MyRedPackageListActivity.PageCallback {
    final MyRedPackageListActivity.RedPackageLoader holder;

    MergedListCallback(MyRedPackageListActivity.RedPackageLoader holder, int clientRequestId) {
        holder.activity.super(clientRequestId);
        this.holder = holder;
    }

    @Override
    public void onLoaded(List<VoRedPackageItem> list) {
        // Stale replies, whose id no longer matches holder.requestId, are dropped before any state
        // changes.
        if (clientRequestId != holder.requestId) {
            return;
        }
        holder.loadedActiveId = holder.requestId;
        holder.activity.refreshLayout.endLoadingMore();
        holder.activity.refreshLayout.endRefreshing();

        if (holder.activePager.hasMore()) {
            holder.activity.adapter.addMoreData(list);
        } else {
            // A new list is built so the history items go in with the same addMoreData call
            // without altering the list passed in.
            List<VoRedPackageItem> newList = new ArrayList<>();
            newList.addAll(list);
            newList.addAll(holder.historyItems);
            holder.activity.adapter.addMoreData(newList);
        }
    }
}
