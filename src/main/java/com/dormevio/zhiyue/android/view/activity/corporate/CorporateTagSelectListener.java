/*
 * Reacts to a change of top-level tag. It stores the tab index, updates the tab height, the
 * header's tab index and the bottom button, and then reloads the list.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class CorporateTagSelectListener implements NormalListTagView.OnTagChangeListener {
    final CorporateHomeLoadController owner;

    CorporateTagSelectListener(CorporateHomeLoadController owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(int tabIndex, String title) {
        // One index drives both the selected tab and the bottom button state. For example, picking
        // tab 2 sets both values to 2.
        owner.selectedTab = tabIndex;
        owner.bottomButtonState = tabIndex;
        owner.updateTagTabHeight();
        owner.headerView.setTabIndex(owner.selectedTab);
        owner.updateBottomButton();
        // 刷新标签下列表
        owner.refreshByOrderType(true, true);
    }
}
