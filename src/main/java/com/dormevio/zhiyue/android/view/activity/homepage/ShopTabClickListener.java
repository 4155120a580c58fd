/*
 * Selects the shop tab, index 3, in the profile header. If the header has a callback set, it also
 * reports that tab 3, labelled "店铺", was chosen.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopTabClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;

    ShopTabClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        headerView.selectedIndex = 3;
        headerView.setSelectedIndex(3);

        // With no callback set, only the header's own selection changes.
        if (headerView.callback != null) {
            headerView.callback.onTagSelected(3, "店铺");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
