/*
 * Reacts to a header tab choice by storing it as the selected sub-tab, syncing the second tag view
 * and reloading the list.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

class LevelSelectListener implements CorporateHomeHeaderView.OnTabChangeListener {
    final CorporateHomeLoadController owner;

    LevelSelectListener(CorporateHomeLoadController owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int position, String title) {
        // Choosing the position that is already selected does nothing, so it causes no reload.
        if (owner.selectedSubTab != position) {
            owner.selectedSubTab = position;
            owner.topSecondTagView.setSelect(position);
            owner.refreshByOrderType(true, true);
        }
    }
}
