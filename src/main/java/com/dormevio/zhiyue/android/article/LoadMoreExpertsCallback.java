/*
 * Handles the response to a load-more request for the expert list. It always stops the load-more
 * indicator first, even when the request failed. Only when the request succeeded and the parsed
 * body holds data does it store the next offset on the presenter and append the returned experts
 * to the adapter.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMain;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainData;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class LoadMoreExpertsCallback extends CallbackOk {
    final ExpertListPresenter presenter;

    LoadMoreExpertsCallback(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(HttpInfo result) throws IOException {
        super.onResponse(result);
        presenter.l_expert.endLoadingMore();
        // On failure or missing data the offset is left unchanged, so the next load-more asks for
        // the same page again.
        if (result.isSuccessful()) {
            Object data = result.getData();
            if (data != null) {
                ExpertsMetaMain expertsMetaMain = (ExpertsMetaMain) data;
                if (expertsMetaMain != null) {
                    ExpertsMetaMainData expertsData = expertsMetaMain.getData();
                    if (expertsData != null) {
                        // A next of -1 makes later load-more gestures end at once, with no
                        // request.
                        presenter.offset = expertsData.getNext();
                        presenter.expertAdapter.addMoreData(expertsData.getExperts());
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
