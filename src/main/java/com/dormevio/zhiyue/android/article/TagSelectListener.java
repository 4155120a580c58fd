/*
 * Reacts to a pick on the floating top tag strip. It stores the tab, shows or hides the second bar
 * for it, mirrors the choice in the header and reloads, even when the same tab is picked again.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagSelectListener implements NormalListTagView.OnTagChangeListener {
    final OtherProfileActivitiesController controller;

    TagSelectListener(OtherProfileActivitiesController controller) {
        this.controller = controller;
    }

    @Override
    public void onTagSelected(int index, String name) {
        this.controller.tabIndex = index;
        this.controller.updateSecondTagVisibility();
        this.controller.vipHeader.setTabIndex(this.controller.tabIndex);

        this.controller.loadTabData(0, true);
    }
}
