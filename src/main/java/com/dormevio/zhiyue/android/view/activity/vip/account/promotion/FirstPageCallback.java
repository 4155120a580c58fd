/*
 * Parses the first page of a red package list reply and stores the next-page cursor on the shared
 * PageLoader. It tags the items for display and passes them to the given PageCallback. Server
 * errors are shown as a notice instead.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackage;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.io.IOException;

class FirstPageCallback extends com.okhttplib.callback.CallbackOk<VoRedPackage> {
    final MyRedPackageListActivity.PageLoader state;
    final MyRedPackageListActivity.PageCallback callback;

    FirstPageCallback(MyRedPackageListActivity.PageLoader state, MyRedPackageListActivity.PageCallback callback) {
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
                // Stored even when the item list is empty, so the cursor on the shared state
                // always reflects this reply.
                state.next = resultBean.getData().getNext();
                if (resultBean.getData().getItems() != null && resultBean.getData().getItems().size() > 0) {
                    // For example, items [A, B, C] give only A the header flag, while all three
                    // get state.clientStatus, which the adapter reads to choose the active or the
                    // history look.
                    boolean first = true;
                    for (VoRedPackageItem item : resultBean.getData().getItems()) {
                        if (first) {
                            item.setClientHeader(first);
                            first = false;//为第一项添加标识，用于显示分组标题
                        }
                        item.setClientStatus(state.clientStatus);
                    }
                }
                // onLoaded can receive null when the reply has no item list.
                if (callback != null) {
                    callback.onLoaded(resultBean.getData().getItems());
                }
            } else {
                // Result 0 with null data also lands here; a null reply or null response data
                // shows nothing at all.
                state.activity.notice(resultBean.getMessage());
            }
        }

    }

    @Override
    public Class<VoRedPackage> parserResultBean() {
        return VoRedPackage.class;
    }
}
