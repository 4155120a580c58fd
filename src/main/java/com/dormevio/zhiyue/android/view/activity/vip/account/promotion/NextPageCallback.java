/*
 * Parses a follow-up page of a red package list reply and updates the shared next-page cursor. It
 * marks each item with the loader's status and hands the items to the PageCallback. Server errors
 * are shown as a notice.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackage;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.io.IOException;

class NextPageCallback extends com.okhttplib.callback.CallbackOk<VoRedPackage> {
    final MyRedPackageListActivity.PageLoader state;
    final MyRedPackageListActivity.PageCallback callback;

    NextPageCallback(MyRedPackageListActivity.PageLoader state, MyRedPackageListActivity.PageCallback callback) {
        super();
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        if (httpRequestBuilder != null && httpRequestBuilder.getData() != null) {
            VoRedPackage resultBean = (VoRedPackage) httpRequestBuilder.getData();
            if (resultBean.getResult() == 0 && resultBean.getData() != null) {
                state.next = resultBean.getData().getNext();
                // Unlike the first page, no item gets the header flag here, so the section title
                // is not drawn again in the middle of the list.
                if (resultBean.getData().getItems() != null && resultBean.getData().getItems().size() > 0) {
                    for (VoRedPackageItem item : resultBean.getData().getItems()) {
                        item.setClientStatus(state.clientStatus);
                    }
                }
                // onLoaded may receive null when the reply carries no item list.
                if (callback != null) {
                    callback.onLoaded(resultBean.getData().getItems());
                }
            } else {
                // A non-zero result, or result 0 with null data, shows the server message; a null
                // reply does nothing.
                state.activity.notice(resultBean.getMessage());
            }
        }

    }

    @Override
    public Class<VoRedPackage> parserResultBean() {
        return VoRedPackage.class;
    }
}
