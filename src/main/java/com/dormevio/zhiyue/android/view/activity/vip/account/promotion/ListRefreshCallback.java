/*
 * Appends a further page of loaded items to the list adapter and stops both refresh indicators,
 * ignoring replies from a superseded request.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.util.List;

class ListRefreshCallback extends MyRedPackageListActivity.PageCallback {
    final MyRedPackageListActivity.RedPackageLoader holder;

    ListRefreshCallback(MyRedPackageListActivity.RedPackageLoader holder, int clientRequestId) {
        holder.activity.super(clientRequestId);
        this.holder = holder;
    }

    @Override
    public void onLoaded(List<VoRedPackageItem> list) {
        // Only the reply whose id matches the loader's current requestId is applied; any other
        // reply stops here and leaves the list untouched.
        if (clientRequestId != holder.requestId) {
            return;
        }
        holder.loadedHistoryId = holder.requestId;
        holder.activity.refreshLayout.endLoadingMore();
        holder.activity.refreshLayout.endRefreshing();

        holder.activity.adapter.addMoreData(list);
    }
}
