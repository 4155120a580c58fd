/*
 * Finishes the given BalanceOfPromotionActivity on any click; the tapped view is ignored, so the
 * same listener works on any back control.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BalanceOfPromotionActivity activity;

    BackClickListener(BalanceOfPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
