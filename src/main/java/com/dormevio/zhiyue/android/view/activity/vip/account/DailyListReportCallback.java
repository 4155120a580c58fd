/*
 * Handles the first-page response for the daily report list, parsed as BalanceDailyMeta. On code 0
 * with data it stores the cursor for later load-more calls, sets the adapter's base URL and
 * replaces the adapter's data; otherwise it shows the server message.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.view.activity.vip.account.meta.BalanceDailyMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * First page of the daily reports: replaces the list and keeps the report page they open.
 */
class DailyListReportCallback extends CallbackOk<BalanceDailyMeta> {

    final BalanceOfPromotionDailyListActivity activity;

    DailyListReportCallback(BalanceOfPromotionDailyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Unlike the load-more callback, this one does not end the refresh layout's loading state,
        // and it passes items to setData even when they are null.
        if (response != null && response.isSuccessful() && response.getData() instanceof BalanceDailyMeta) {
            BalanceDailyMeta meta = (BalanceDailyMeta) response.getData();
            if (meta.getCode() == 0 && meta.getData() != null) {
                activity.next = meta.getData().getNext();
                activity.adapter.setBaseUrl(meta.getData().getUrl());
                activity.adapter.setData(meta.getData().getItems());
            } else {
                activity.notice(meta.getMessage());
            }
        }
    }

    @Override
    public Class<BalanceDailyMeta> parserResultBean() {
        return BalanceDailyMeta.class;
    }
}
