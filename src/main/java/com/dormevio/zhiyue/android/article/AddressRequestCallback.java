/*
 * Callback for address requests made through AddressApi. onBegin shows the manager's loading
 * indicator, and handle casts the data to ActionMessage and passes it to handleResult.
 * handleResult hides the indicator and reports to the manager's OnAddressOperationListener. A code
 * of 0 counts as success; any other code, an exception or a null response is a failure.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 地址相关请求
 *
 */
class AddressRequestCallback implements AsyncQueryTask.LoadCallback {

    final AddressListManager.AddressAdapter adapter;

    AddressRequestCallback(AddressListManager.AddressAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void handle(Exception e, Object data, int pagenavi) {
        // Data that is not an ActionMessage throws ClassCastException here, before the loading
        // indicator is hidden.
        handleResult(e, (ActionMessage) data, pagenavi);
    }

    @Override
    public void onBegin() {
        if (adapter.manager.loadingView != null) {
            adapter.manager.loadingView.showLoading();
        }
    }

    /**
     * The third argument arrives as pagenavi from handle and is not read here. The exception check
     * comes first, so a response is ignored whenever e is set.
     */
    public void handleResult(Exception e, ActionMessage response, int statusCode) {
        if (adapter.manager.loadingView != null) {
            adapter.manager.loadingView.hideLoading();
        }
        if (e != null) {
            if (adapter.manager.operationListener != null) {
                adapter.manager.operationListener.onFailure(null);
            }
            return;
        }
        if (response != null) {
            if (response.getCode() == 0) {
                if (adapter.manager.operationListener != null) {
                    adapter.manager.operationListener.onSuccess();
                }
            } else {
                if (adapter.manager.operationListener != null) {
                    adapter.manager.operationListener.onFailure(response.getMessage());
                }
            }
        } else {
            if (adapter.manager.operationListener != null) {
                adapter.manager.operationListener.onFailure(null);
            }
        }
    }

}
