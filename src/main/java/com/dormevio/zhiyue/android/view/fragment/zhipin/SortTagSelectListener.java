/*
 * Handles picks on the top sort tag bar. Choosing the location sort requires location permission
 * and a known position; if either is missing, the bar snaps back to the previous tab. Otherwise
 * the tab and sort are stored and the feed reloads from the first page. The header controller then
 * mirrors the selection at the bar's scroll offset, and a manual click is logged.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;

class SortTagSelectListener implements HorizontalScrollNormalListTagView.TagSelectCallback {
    final ZhipinJobResumeFragment outer;
    SortTagSelectListener(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }

    @Override
    public void onSelected(final int selectedTab, final String s) {
        if ("lbs".equals(this.outer.topTagView.getSortAt(selectedTab))) {
            // Permission is checked first; if there is no position yet, a toast says the location
            // is still being obtained.
            if (!this.outer.resumeController.checkLocationPermission()) {
                this.outer.topTagView.setSelect(this.outer.selectedTab);
                return;
            }
            if (StringUtils.isBlank(this.outer.getLbs())) {
                this.outer.topTagView.setSelect(this.outer.selectedTab);
                ToastUtils.showToast(this.outer.getActivity(), "位置信息获取中");
                return;
            }
        }
        // Unlike the header listener, this path reloads even when the same tab is picked again.
        this.outer.selectedTab = selectedTab;
        this.outer.sort = this.outer.topTagView.getSortAt(selectedTab);
        this.outer.loadFeed(true);
        this.outer.resumeController.selectTab(this.outer.selectedTab, this.outer.topTagView.getScrollContainer().getScrollX());

        this.outer.trackTagClick("manual",this.outer.sort,s);

    }
}
