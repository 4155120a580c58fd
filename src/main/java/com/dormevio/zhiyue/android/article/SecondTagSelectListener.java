/*
 * Handles a pick on the floating second-level bar. It stores the sub-tab index, copies it to the
 * header's sub-tab strip and reloads the current tab, even when the same sub-tab is picked again.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;

class SecondTagSelectListener implements NormalListSecondLevelTagView.SecondLevelTagSelectCallback {
    final OtherProfileActivitiesController controller;

    SecondTagSelectListener(OtherProfileActivitiesController controller) {
        this.controller = controller;
    }

    @Override
    public void onSelected(int index, String name) {
        this.controller.subTabIndex = index;
        this.controller.vipHeader.setSubTabIndex(this.controller.subTabIndex);

        this.controller.loadTabData(0, true);
    }
}
