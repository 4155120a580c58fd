/*
 * Tag-bar callback that stores a newly chosen tag position as tabType and reloads that tab from
 * offset 0; choosing the current tag again does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagChangeListener implements NormalListTagView.OnTagChangeListener {
    final ShowCaseSelector controller;

    TagChangeListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public void onTagSelected(int position, String tag) {
        if (controller.tabType != position) {
            controller.tabType = position;
            controller.loadByTab(true);
        }
    }
}
