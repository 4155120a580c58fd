/*
 * Switches the help-user list to tab index 1. If the tapped view is not already selected, it
 * activates the view and shows the list stored under key "1" in the controller's map, or null when
 * none is stored. It then deactivates the previous tab and records shoppingTab as the selection.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
class TabOneClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    TabOneClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A repeat tap on the already selected tab changes nothing, so the shown list is not
        // reset.
        if (v != mutualFragment.selectedTab) {
            v.setActivated(true);
            mutualFragment.helpUserAdapter.setData(mutualFragment.map.get(String.valueOf(1)) == null ? null : (ArrayList) mutualFragment.map.get(String.valueOf(1)));
            mutualFragment.selectedTab.setActivated(false);
            mutualFragment.selectedTab = mutualFragment.shoppingTab;
            mutualFragment.selectedTabIndex = 1;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
