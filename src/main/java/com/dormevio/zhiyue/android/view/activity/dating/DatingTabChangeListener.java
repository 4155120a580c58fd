/*
 * Recolors every tab label whenever the selected tab changes, delegating to the controller with
 * its tab host.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import android.widget.TabHost;

class DatingTabChangeListener implements TabHost.OnTabChangeListener {
    final DatingTabController controller;

    DatingTabChangeListener(DatingTabController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabChanged(String tabId) {
        controller.updateTabColors(controller.tabHost);
    }
}
