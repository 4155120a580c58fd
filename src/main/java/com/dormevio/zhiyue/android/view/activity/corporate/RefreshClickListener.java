/*
 * Click handler that hands the click to the header's openAuthPage, between the click
 * instrumentation hooks. ReloadClickListener makes the same call.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefreshClickListener implements View.OnClickListener {

    final CorporateHomeHeaderView owner;

    RefreshClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        owner.openAuthPage();
        NBSActionInstrumentation.onClickEventExit();
    }
}
