/*
 * Opens EditShowCaseInfoActivity from the profile header, passing the header's current showcase
 * list as the "myShopList" extra.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.homepage.showcase.EditShowCaseInfoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
class EditShowCaseClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;

    EditShowCaseClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent = new Intent(headerView.activity, EditShowCaseInfoActivity.class);
        // The list is cast to Serializable, so showCaseList must be a serializable List at click
        // time or the cast throws. The list is read when the click happens, not when the listener
        // is built.
        intent.putExtra("myShopList", (Serializable) headerView.showCaseList);
        headerView.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
