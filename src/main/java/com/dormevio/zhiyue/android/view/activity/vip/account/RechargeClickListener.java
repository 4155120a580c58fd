/*
 * Submits a recharge only when validateAmount passes. The button is disabled first so a second tap
 * cannot send another request, and RechargeTopUpCallback enables it again.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {

    final MyRemainingRechargeActivity activity;

    RechargeClickListener(MyRemainingRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateAmount()) {
            activity.rechargeButton.setEnabled(false);
            activity.submitRecharge();
        }
    }
}
