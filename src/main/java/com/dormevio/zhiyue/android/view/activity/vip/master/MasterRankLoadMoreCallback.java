/*
 * Handles a further page of the rank for MasterRankActivity. The refresh layout's loading
 * indicator is stopped first. That way it also ends when the response failed or carried an error
 * code.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankData;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankResult;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Next page of the rank: appends the entries and moves the cursor; "-1" ends paging.
 */
class MasterRankLoadMoreCallback extends CallbackOk<MasterRankResult> {

    final MasterRankActivity activity;
    final BGARefreshLayout refreshLayout;

    MasterRankLoadMoreCallback(MasterRankActivity activity, BGARefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        refreshLayout.endLoadingMore();
        if (!response.isSuccessful()) {
            return;
        }
        MasterRankResult result = (MasterRankResult) response.getData();
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            return;
        }
        MasterRankData data = result.getData();
        // The cursor is taken even when the page has no entries.
        activity.pageCursor = data.getNext();
        if (data.getTalents() != null) {
            // If no first page is kept yet, this page becomes the whole list and is set on the
            // adapter. Otherwise it is appended through the adapter, and list is re-read from the
            // adapter so both refer to the adapter's data.
            if (activity.list == null) {
                activity.list = data.getTalents();
                activity.rankAdapter.setData(activity.list);
            } else {
                activity.rankAdapter.addMoreData(data.getTalents());
                activity.list = activity.rankAdapter.getData();
            }
        }
    }

    @Override
    public Class<MasterRankResult> parserResultBean() {
        return MasterRankResult.class;
    }
}
