/*
 * Reacts to a second-level tag choice by storing the sub-tab, syncing both header indexes and
 * reloading the list.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;

class SecondLevelTagSelectListener implements NormalListSecondLevelTagView.SecondLevelTagSelectCallback {
    final CorporateHomeLoadController owner;

    SecondLevelTagSelectListener(CorporateHomeLoadController owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int subIndex, String title) {
        // There is no equality check here, so choosing the current sub-tab again still reloads.
        owner.selectedSubTab = subIndex;
        // The main tab index is applied again before the second index, so the header shows both
        // selections.
        owner.headerView.setTabIndex(owner.selectedTab);
        owner.headerView.setSecondTabIndex(owner.selectedSubTab);
        owner.refreshByOrderType(true, true);
    }
}
