/*
 * Receives the clip list from the HTTP call, stores it on the activity as mList, and then notifies
 * both grid adapters. The click listeners index this same list.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResultData;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;
import java.util.List;

/**
 * The clips the user may post to: both grids show them once they arrive.
 */
class SelectPublishClipLoadCallback extends CallbackOk<ClipMetaResultData> {
    final SelectPublishActivity activity;

    SelectPublishClipLoadCallback(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // A response that arrives after the screen has begun finishing is dropped, so the adapters
        // of a closing screen are not touched.
        if (activity.isFinishing()) {
            return;
        }
        // On failure or with no data, the previous list is kept and nothing is refreshed.
        if (info != null && info.isSuccessful() && info.getData() != null) {
            activity.mList = (List<ClipMetaResultData>) info.getData();
            activity.clipAdapter.notifyDataSetChanged();
            activity.moreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Paired with parserResultBean below, this describes the response as a List whose elements are
     * ClipMetaResultData, which matches the cast above.
     */
    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public Class<ClipMetaResultData> parserResultBean() {
        return ClipMetaResultData.class;
    }
}
