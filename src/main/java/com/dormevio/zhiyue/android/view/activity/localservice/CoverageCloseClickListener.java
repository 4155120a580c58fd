/*
 * Click listener that closes ServiceCoverageListActivity with finish and sets no result, so unless
 * one was set earlier the caller receives RESULT_CANCELED.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

class CoverageCloseClickListener implements View.OnClickListener {

    final ServiceCoverageListActivity activity;

    CoverageCloseClickListener(ServiceCoverageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
