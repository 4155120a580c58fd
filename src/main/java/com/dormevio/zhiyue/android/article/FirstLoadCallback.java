/*
 * Handles the response to the first expert-list request. On success it stores the next offset,
 * fills the field grid and expert list, and hides the grid when no fields came back. Any exception
 * during handling is caught and logged, so a bad response leaves the list as it was.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMain;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainData;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

class FirstLoadCallback extends com.okhttplib.callback.CallbackOk {
    final ExpertListController owner;

    FirstLoadCallback(ExpertListController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        try {
            super.onResponse(response);
            // Stops any refresh indicator before the success check, so it also stops on failed
            // responses.
            owner.refreshLayout.endRefreshing();

            if (response.isSuccessful()) {
                ExpertsMetaMain expertList = null;
                Object data = response.getData();
                if (data != null) {
                    expertList = (ExpertsMetaMain) data;
                    if (expertList != null) {
                        ExpertsMetaMainData expertsData = expertList.getData();
                        if (expertsData != null) {
                            // Stores next as the offset for the next page; -1 makes later
                            // load-more requests stop.
                            owner.offset = expertsData.getNext();

                            owner.fieldAdapter.setData(expertsData.getFields());
                            owner.expertAdapter.setData(expertsData.getExperts());

                            // A null or empty field list hides the grid; otherwise it is shown.
                            if (expertsData.getFields() == null || expertsData.getFields().size() == 0) {
                                owner.fieldGrid.setVisibility(View.GONE);
                            } else {
                                owner.fieldGrid.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ExpertMainController", "loadFirst error ", e);
        }
    }

    @Override
    public Class parserResultBean() {
        // Tells the HTTP library which bean type to parse the response body into, which is why
        // getData can be cast to ExpertsMetaMain.
        return ExpertsMetaMain.class;
    }
}
