/*
 * Stores a freshly loaded page as the loader's historyItems, records which request it answered and
 * rebuilds the list, skipping replies to superseded requests.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.util.List;

class PendingListCallback extends MyRedPackageListActivity.PageCallback {
    final MyRedPackageListActivity.RedPackageLoader holder;

    PendingListCallback(MyRedPackageListActivity.RedPackageLoader holder, int clientRequestId) {
        holder.activity.super(clientRequestId);
        this.holder = holder;
    }

    @Override
    public void onLoaded(List<VoRedPackageItem> list) {
        if (clientRequestId != holder.requestId) {
            return;
        }
        holder.historyItems = list;
        // Set together with historyItems, so loadedHistoryId always names the request whose items
        // are stored.
        holder.loadedHistoryId = holder.requestId;
        holder.refreshList();
    }
}
