/*
 * Header tag callback that stores the chosen index as the controller's current tab and reloads
 * that tab's data from the start.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

class HeaderTabListener implements PersonalHomePageHeaderView.HeaderTagCallback {
    final PersonalHomePageController homeFragment;

    HeaderTabListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTagSelected(int index, String tag) {
        this.homeFragment.currentTab = index;
        this.homeFragment.loadTabData(0, true);
    }
}
