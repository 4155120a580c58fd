/*
 * Opens BalanceOfPromotionRelaseActivity from the held BalanceOfPromotionActivity on any click;
 * the tapped view is not used.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

/**
 * Opens the ways to spend the promotion balance.
 */
class OptionClickListener implements View.OnClickListener {

    final BalanceOfPromotionActivity activity;

    OptionClickListener(BalanceOfPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BalanceOfPromotionRelaseActivity.start(activity);
    }
}
