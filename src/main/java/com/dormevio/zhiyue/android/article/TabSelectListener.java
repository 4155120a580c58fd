/*
 * Reacts to a sub-tab pick in the profile header. A new index is stored, mirrored on the floating
 * second-level bar and reloaded; picking the current sub-tab does nothing.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider;

class TabSelectListener implements ProfileHeaderProvider.TabSelectListener {
    final OtherProfileActivitiesController controller;

    TabSelectListener(OtherProfileActivitiesController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelected(int index, String name) {
        if (this.controller.subTabIndex != index) {
            this.controller.subTabIndex = index;
            this.controller.secondTagView.setSelect(index);
            this.controller.loadTabData(0, true);
        }

    }
}
