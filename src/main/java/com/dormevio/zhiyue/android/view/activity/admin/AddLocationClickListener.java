/*
 * Opens the map address picker from the post screen when the bound view is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Picks the post's place; the result (request 1001, extra LOCATION_ADDRESS_INFO) is read in
 * onActivityResult.
 */
@NBSInstrumented
class AddLocationClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    AddLocationClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The picker's result comes back to this activity, and the 1001 request code has to match
        // what the post screen's onActivityResult checks, or the address is never read.
        ServiceProductEditAddrMapActivity.startForResult(activity, 1001);
        NBSActionInstrumentation.onClickEventExit();
    }
}
