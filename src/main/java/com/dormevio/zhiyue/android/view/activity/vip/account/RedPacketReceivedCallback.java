/*
 * Adds a page of received red packets to MyRedPacketActivity's incomeItems and moves incomeCursor,
 * whatever tab is open. The adapter, total header and empty view change only when tab 0 is
 * current. A page that arrives after a switch to sent packets therefore stays cached until
 * RedPacketTabCallback shows it.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.meta.RedPacketsMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * A page of the red packets received; shown when that tab is open.
 */
class RedPacketReceivedCallback extends CallbackOk<RedPacketsMeta> {

    final MyRedPacketActivity activity;

    RedPacketReceivedCallback(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Called before any check, so load-more ends even on failure.
        activity.refreshLayout.endLoadingMore();
        if (response != null && response.isSuccessful() && response.getData() instanceof RedPacketsMeta) {
            RedPacketsMeta meta = (RedPacketsMeta) response.getData();
            if (meta.getCode() == 0 && meta.getData() != null) {
                activity.incomeCursor = meta.getData().getNext();
                if (meta.getData().getItems() != null) {
                    activity.incomeItems.addAll(meta.getData().getItems());
                }
                if (activity.currentTab == 0) {
                    // The whole cached list goes to the adapter, not just the new page.
                    activity.adapter.setData(activity.incomeItems);
                    activity.headerView.setText(meta.getData().getTotal());
                    activity.emptyInView.setVisibility(activity.incomeItems.isEmpty() ? View.VISIBLE : View.GONE);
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
