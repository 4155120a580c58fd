/*
 * Handles the response to the first-page request for the expert list. It stops the refresh
 * indicator, then, on success with data, stores the next offset on the presenter and hands the
 * returned experts to the adapter's setData.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMain;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainData;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class RefreshExpertsCallback extends CallbackOk {
    final ExpertListPresenter presenter;

    RefreshExpertsCallback(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(HttpInfo result) throws IOException {
        super.onResponse(result);
        // Called whatever the result, so the indicator is ended even when the request fails or
        // returns no data.
        presenter.l_expert.endRefreshing();
        if (result.isSuccessful()) {
            Object data = result.getData();
            if (data != null) {
                ExpertsMetaMain expertsMetaMain = (ExpertsMetaMain) data;
                if (expertsMetaMain != null) {
                    ExpertsMetaMainData expertsData = expertsMetaMain.getData();
                    if (expertsData != null) {
                        // If next is -1 the list has no further pages, and the first load-more
                        // attempt ends without a request.
                        presenter.offset = expertsData.getNext();
                        presenter.expertAdapter.setData(expertsData.getExperts());
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return ExpertsMetaMain.class;
    }
}
