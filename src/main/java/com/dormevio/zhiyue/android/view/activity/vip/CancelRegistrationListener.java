package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * Leaving the profile step cancels it: the screen that asked gets RESULT_CANCELED.
 */
class CancelRegistrationListener implements AlertDialogBuilder.ClickListener {

    final VipCodeLoginRegestUserInfoActivity activity;

    CancelRegistrationListener(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
