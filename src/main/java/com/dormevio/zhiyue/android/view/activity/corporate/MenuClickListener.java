/*
 * Click handler that passes the clicked view to the header's showPopupMenu, between the click
 * instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MenuClickListener implements View.OnClickListener {

    final CorporateHomeHeaderView owner;

    MenuClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        owner.showPopupMenu(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
