/*
 * Handles each load-more response for the expert list by appending the returned experts and
 * advancing the shared offset. Unlike FirstLoadCallback it catches nothing.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMain;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainData;

import java.io.IOException;

class LoadMoreCallback extends com.okhttplib.callback.CallbackOk {
    final ExpertListController owner;

    LoadMoreCallback(ExpertListController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // Ends the load-more footer before checking success, so it stops on failures too.
        owner.refreshLayout.endLoadingMore();
        if (response.isSuccessful()) {
            ExpertsMetaMain expertList = null;
            Object data = response.getData();
            if (data != null) {
                expertList = (ExpertsMetaMain) data;
                if (expertList != null) {
                    ExpertsMetaMainData expertsData = expertList.getData();
                    if (expertsData != null) {
                        // On failure the offset is not touched, so the next load-more repeats the
                        // same request.
                        owner.offset = expertsData.getNext();

                        owner.expertAdapter.addMoreData(expertsData.getExperts());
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
