/*
 * Click handler that hands any tap to VipStepsActivity.submitBind.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {

    final VipStepsActivity activity;

    BindPhoneClickListener(VipStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitBind();
    }
}
