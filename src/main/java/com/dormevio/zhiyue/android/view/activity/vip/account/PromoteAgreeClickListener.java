/*
 * On any click, starts MyRedPackageCreateActivity with type 2 and MyPromoteActivity's
 * requestCodeAgree; the follow listener passes type 1 and requestCodeFollow instead.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.MyRedPackageCreateActivity;

/**
 * Creates an agree red packet (type 2).
 */
class PromoteAgreeClickListener implements View.OnClickListener {

    final MyPromoteActivity activity;

    PromoteAgreeClickListener(MyPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyRedPackageCreateActivity.start(activity, 2, activity.requestCodeAgree);
    }
}
