/*
 * After each tab change, recolors the tab titles and reports the switch as a manual click with the
 * new tab key; the controller registers it in initView.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.widget.TabHost;

class ZhipinTabChangeListener implements TabHost.OnTabChangeListener {

    final ZhipinMainController controller;

    ZhipinTabChangeListener(ZhipinMainController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabChanged(String tabKey) {
        controller.updateTabColors(controller.tabHost);
        controller.reportTabClick("manual", tabKey);
    }
}
