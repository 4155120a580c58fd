/*
 * Relays a second-level tag selection to the header. It stores the index in secondTabIndex and
 * then forwards the index and tag id to secondTabListener when one is set.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;

class HeaderSecondLevelTagSelectListener implements NormalListSecondLevelTagView.SecondLevelTagSelectCallback {

    final CorporateHomeHeaderView owner;

    HeaderSecondLevelTagSelectListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int idx, String tabId) {
        owner.secondTabIndex = idx;
        if (owner.secondTabListener != null) {
            owner.secondTabListener.onTabSelected(idx, tabId);
        }
    }
}
