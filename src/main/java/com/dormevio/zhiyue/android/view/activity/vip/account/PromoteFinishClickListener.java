/*
 * Finishes the held MyPromoteActivity on any click, the same action as PromoteBackClickListener.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class PromoteFinishClickListener implements View.OnClickListener {

    final MyPromoteActivity activity;

    PromoteFinishClickListener(MyPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
