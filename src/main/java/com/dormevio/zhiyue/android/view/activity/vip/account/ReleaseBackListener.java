/*
 * Closes BalanceOfPromotionRelaseActivity, the screen passed in, when the view it is set on is
 * tapped.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class ReleaseBackListener implements View.OnClickListener {

    final BalanceOfPromotionRelaseActivity activity;

    ReleaseBackListener(BalanceOfPromotionRelaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
