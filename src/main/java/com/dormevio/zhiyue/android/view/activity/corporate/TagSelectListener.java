/*
 * Relays a first-level tag selection to the header. It stores the index in tabIndex, updates the
 * second-level tag visibility, and then notifies tabListener when one is set.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagSelectListener implements NormalListTagView.OnTagChangeListener {

    final CorporateHomeHeaderView owner;

    TagSelectListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(int idx, String tabId) {
        owner.tabIndex = idx;
        owner.updateSecondTagVisibility();
        if (owner.tabListener != null) {
            owner.tabListener.onTabSelected(idx, tabId);
        }
    }

}
