/*
 * Records a tag list selection in the header view and forwards it to the header's callback.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class HeaderTagSelectListener implements NormalListTagView.OnTagChangeListener {
    final PersonalHomePageHeaderView headerView;

    HeaderTagSelectListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onTagSelected(int pos, String value) {
        headerView.selectedIndex = pos;
        // With no callback set, the index is still updated and only the forwarding is skipped.
        if (headerView.callback != null) {
            headerView.callback.onTagSelected(pos, value);
        }
    }
}
