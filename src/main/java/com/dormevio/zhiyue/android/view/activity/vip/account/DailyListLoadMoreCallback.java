/*
 * Handles a load-more response for the daily report list, parsed as BalanceDailyMeta. On code 0
 * with data it stores the returned cursor in the activity's next field and appends the items to
 * the adapter, leaving earlier rows in place. A nonzero code or missing data shows the server
 * message instead, and an unsuccessful or unparsed response changes nothing beyond ending the
 * load-more state.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.view.activity.vip.account.meta.BalanceDailyMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * Later pages of the daily reports: appended, and the cursor moves.
 */
class DailyListLoadMoreCallback extends CallbackOk<BalanceDailyMeta> {

    final BalanceOfPromotionDailyListActivity activity;

    DailyListLoadMoreCallback(BalanceOfPromotionDailyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Runs before any check, so the loading state ends even when the response is rejected
        // below.
        activity.refreshLayout.endLoadingMore();
        if (response != null && response.isSuccessful() && response.getData() instanceof BalanceDailyMeta) {
            BalanceDailyMeta meta = (BalanceDailyMeta) response.getData();
            if (meta.getCode() == 0 && meta.getData() != null) {
                activity.next = meta.getData().getNext();
                if (meta.getData().getItems() != null) {
                    activity.adapter.addMoreData(meta.getData().getItems());
                }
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
