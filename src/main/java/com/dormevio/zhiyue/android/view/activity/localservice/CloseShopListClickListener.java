/*
 * Click listener that closes SelectShopListActivity with finish and sets no result, so unless one
 * was set earlier the caller receives RESULT_CANCELED.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

class CloseShopListClickListener implements View.OnClickListener {

    final SelectShopListActivity activity;

    CloseShopListClickListener(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
