/*
 * Header tab listener that switches the fragment's feed sort. When a different tab is chosen, it
 * records the tab and reads that tab's sort from the tag view. It then reloads the feed from the
 * first page and logs a manual tag click.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainListHeaderBase;

class SortTagChangeListener implements ZhipinMainListHeaderBase.TabSelectListener {
    final ZhipinJobResumeFragment outer;

    SortTagChangeListener(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }

    @Override
    public void onTabSelected(final HorizontalScrollNormalListTagView horizontalScrollNormalListTagView, final int selectedTab, final String s, final int position) {
        // Reselecting the current tab does nothing, so no duplicate load is started.
        if (this.outer.selectedTab != selectedTab) {
            this.outer.selectedTab = selectedTab;
            this.outer.sort = horizontalScrollNormalListTagView.getSortAt(selectedTab);
            this.outer.loadFeed(true);

            this.outer.trackTagClick("manual", this.outer.sort, s);
        }
    }
}
