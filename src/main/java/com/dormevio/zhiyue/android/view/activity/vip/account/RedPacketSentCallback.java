/*
 * Works like the received callback but for sent red packets. Each page is appended to expenseItems
 * and expenseCursor moves, regardless of the tab. The adapter, header total and empty view change
 * only while tab 1 is current, so a late page that arrives after switching back to received
 * packets is kept for RedPacketTabCallback to show later.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.meta.RedPacketsMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * A page of the red packets sent; shown when that tab is open.
 */
class RedPacketSentCallback extends CallbackOk<RedPacketsMeta> {

    final MyRedPacketActivity activity;

    RedPacketSentCallback(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        activity.refreshLayout.endLoadingMore();
        if (response != null && response.isSuccessful() && response.getData() instanceof RedPacketsMeta) {
            RedPacketsMeta meta = (RedPacketsMeta) response.getData();
            if (meta.getCode() == 0 && meta.getData() != null) {
                activity.expenseCursor = meta.getData().getNext();
                // Null items leave the cache unchanged, but the cursor above has still moved.
                if (meta.getData().getItems() != null) {
                    activity.expenseItems.addAll(meta.getData().getItems());
                }
                if (activity.currentTab == 1) {
                    activity.adapter.setData(activity.expenseItems);
                    activity.headerView.setText(meta.getData().getTotal());
                    // The empty view reflects the whole cached list, so it shows only when no sent
                    // packet has loaded at all.
                    activity.emptyInView.setVisibility(activity.expenseItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            } else {
                activity.notice(meta.getMessage());
            }
        }
    }

    @Override
    public Class<RedPacketsMeta> parserResultBean() {
        return RedPacketsMeta.class;
    }
}
