package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * The gender notice was read; the commit button follows the inputs.
 */
class GenderAlertCallback implements AlertDialogBuilder.ClickListener {

    final VipCodeLoginRegestUserInfoActivity activity;

    GenderAlertCallback(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commitButton.setEnabled(activity.isInputValid());
    }
}
