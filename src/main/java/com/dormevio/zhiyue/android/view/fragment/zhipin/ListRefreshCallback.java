/*
 * Paging listener for the fragment's list. A first-page load reloads the home data and clears the
 * "zhipin-home" push status and update mark. A load-more request fetches the next feed page
 * without refreshing.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ListRefreshCallback implements BaseListAdapter.LoadMoreListener {
    final ZhipinJobResumeFragment outer;

    ListRefreshCallback(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }


    @Override
    public void onLoadFirstPage(final boolean loadmore) {
        this.outer.loadData();
        this.outer.clearPushStatus("zhipin-home");
        ClipStateHelper.clearUpdateMark(this.outer.getActivity(), "zhipin-home");
    }

    @Override
    public void onLoadMore(final List<Object> list) {
        this.outer.loadFeed(false);
    }
}
