/*
 * Shows keyword suggestions from a suggestion response. When the parsed bean holds at least one
 * key, the keyword list replaces the result list on screen and its adapter receives the keys. An
 * unsuccessful response, one with no data or one with no keys leaves the screen as it was.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ExpertSearchSuggestionBean;
import com.dormevio.zhiyue.android.model.meta.draft.ExpertSearchSuggestionDataBean;

import java.io.IOException;

class ExpertSearchSuggestionCallback extends com.okhttplib.callback.CallbackOk {
    final ExpertSearchActivity activity;

    ExpertSearchSuggestionCallback(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class parserResultBean() {
        return ExpertSearchSuggestionBean.class;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        if (httpRequestBuilder.isSuccessful()) {
            Object data = httpRequestBuilder.getData();
            if (data != null && data instanceof ExpertSearchSuggestionBean) {
                ExpertSearchSuggestionBean result = (ExpertSearchSuggestionBean) data;
                if (result != null) {
                    ExpertSearchSuggestionDataBean dataBean = result.getData();
                    // The keys list must not be null once the data bean exists, since size() is
                    // called on it directly.
                    if (dataBean != null && dataBean.getKeys().size() > 0) {
                        activity.keywordContainer.setVisibility(View.VISIBLE);
                        activity.resultListView.setVisibility(View.GONE);
                        activity.keywordAdapter.setData(dataBean.getKeys());
                    }
                }
            }

        }

    }
}
