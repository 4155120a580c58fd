/*
 * Finishes the given BalanceOfPromotionDailyListActivity on any click, ignoring which view was
 * tapped, which closes the daily report list.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class DailyListBackListener implements View.OnClickListener {

    final BalanceOfPromotionDailyListActivity activity;

    DailyListBackListener(BalanceOfPromotionDailyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
