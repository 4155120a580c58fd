package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Opens the recommendations for the published entry: the article list (the body text) and the
 * entry go to CarpoolRecommendActivity as JSON, and the form closes.
 */
class RecommendCallback extends CallbackOk<String> {
    final CarpoolHelperActivity activity;
    final PcInfoBean pcInfo;

    RecommendCallback(CarpoolHelperActivity activity, PcInfoBean pcInfo) {
        this.activity = activity;
        this.pcInfo = pcInfo;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // Without recommendations the entry is still published: the form says so and closes.
        if (!info.isSuccessful()) {
            activity.handlePublishResult(null);
            return;
        }
        try {
            CarpoolRecommendActivity.start(activity, info.getBody(), JsonWriter.toJson(pcInfo));
            activity.finish();
        } catch (ApiFormatException e) {
            activity.handlePublishResult(null);
        }
    }
}
