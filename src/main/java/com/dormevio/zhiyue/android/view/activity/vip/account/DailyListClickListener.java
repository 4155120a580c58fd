/*
 * On any click, opens the daily report list through BalanceOfPromotionDailyListActivity.start,
 * using the held BalanceOfPromotionActivity as the starting context.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class DailyListClickListener implements View.OnClickListener {

    final BalanceOfPromotionActivity activity;

    DailyListClickListener(BalanceOfPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BalanceOfPromotionDailyListActivity.start(activity);
    }
}
