/*
 * Finishes the held MyPromoteActivity on any click; the tapped view is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class PromoteBackClickListener implements View.OnClickListener {

    final MyPromoteActivity activity;

    PromoteBackClickListener(MyPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
