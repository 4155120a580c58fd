/*
 * Each tap opens DealDetailActivity, started from the BalanceOfPromotionActivity given at
 * construction.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

/**
 * Opens one's own balance details.
 */
class SelfClickListener implements View.OnClickListener {

    final BalanceOfPromotionActivity activity;

    SelfClickListener(BalanceOfPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DealDetailActivity.start(activity);
    }
}
