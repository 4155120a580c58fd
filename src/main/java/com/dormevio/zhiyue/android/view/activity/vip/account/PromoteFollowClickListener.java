package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.MyRedPackageCreateActivity;

/**
 * Creates a follow red packet (type 1); the list of them opens when it was paid.
 */
class PromoteFollowClickListener implements View.OnClickListener {

    final MyPromoteActivity activity;

    PromoteFollowClickListener(MyPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyRedPackageCreateActivity.start(activity, 1, activity.requestCodeFollow);
    }
}
