/*
 * Tag-change listener for the tag bar. It stores the chosen position as the current tab, mirrors
 * it into the header view's selection, and reloads that tab from the start.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagSelectListener implements NormalListTagView.OnTagChangeListener {
    final PersonalHomePageController homeFragment;

    TagSelectListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTagSelected(int position, String tag) {
        this.homeFragment.currentTab = position;
        this.homeFragment.headerView.setSelectedIndex(this.homeFragment.currentTab);
        this.homeFragment.loadTabData(0, true);
    }
}
