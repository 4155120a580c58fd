/*
 * Reloads profile data when the header reports a tab change, recording the new index on the
 * controller first.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider;

class ActivityTabSelectListener implements ProfileHeaderProvider.TabSelectListener {

    final OtherProfileActivitiesController fragment;

    ActivityTabSelectListener(OtherProfileActivitiesController fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onTabSelected(int i, String s) {
        // Tapping the tab already shown, e.g. i equal to the current tabIndex 2, triggers no
        // reload.
        if (fragment.tabIndex != i) {
            fragment.tabIndex = i;
            fragment.loadTabData(0, true);
        }

    }
}
