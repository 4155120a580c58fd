/*
 * Applies the first rank page to MasterRankActivity's shared fields. The load-more, click and
 * agree code read those fields later. A failed response, a null result, a non-zero code or missing
 * data leave every field as it was.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankData;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankResult;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * First page of the rank: keeps the share data, the agree key, the user's own entry and the list,
 * and fills the header when the screen has one (lastWeek "0").
 */
class MasterRankCallback extends CallbackOk<MasterRankResult> {

    final MasterRankActivity activity;

    MasterRankCallback(MasterRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (!response.isSuccessful()) {
            return;
        }
        MasterRankResult result = (MasterRankResult) response.getData();
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            return;
        }
        MasterRankData data = result.getData();
        activity.shareData = data.getTalentShare();
        activity.agreeKey = data.getAgreeKey();
        activity.self = data.getSelf();
        // Cleared together with the new list, so no cached entry from an earlier list outlives it.
        activity.cachedSelfBean = null;
        activity.list = data.getTalents();
        // Cursor that the next load-more request starts from.
        activity.pageCursor = data.getNext();
        activity.rankAdapter.setData(activity.list);
        // showRankData runs only when there is both a header view and a self entry. Without a self
        // entry, the header keeps what it showed before.
        if (activity.headerView != null && data.getSelf() != null) {
            activity.showRankData(data);
        }
    }

    @Override
    public Class<MasterRankResult> parserResultBean() {
        return MasterRankResult.class;
    }
}
