/*
 * Applies an expert search response to the screen. Both refresh and load-more indicators end on
 * every response, successful or not. A successful response with data switches from the keyword
 * list to the result list, and replaces the list when next is 0 or appends to it otherwise. The
 * count line and the paging cursor next are then updated from the response.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMain;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainData;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;

import java.io.IOException;
import java.util.List;

class ExpertSearchResultCallback extends com.okhttplib.callback.CallbackOk {
    final ExpertSearchActivity activity;

    ExpertSearchResultCallback(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class parserResultBean() {
        return ExpertsMetaMain.class;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        // Ending both indicators before any success check means a failed or empty response still
        // stops the spinners.
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (httpRequestBuilder.isSuccessful()) {
            Object data = httpRequestBuilder.getData();
            if (data != null) {
                ExpertsMetaMain result = (ExpertsMetaMain) data;
                if (result != null) {
                    ExpertsMetaMainData dataBean = result.getData();
                    if (dataBean != null) {
                        activity.keywordContainer.setVisibility(View.GONE);
                        activity.resultListView.setVisibility(View.VISIBLE);
                        TextView countView = activity.findViewById(R.id.tv_lesm_count);
                        List<ExpertsMetaMainImp> datas = dataBean.getExperts();
                        if (countView != null && datas != null && datas.size() > 0) {
                            // next still holds the cursor this request was made with, since it is
                            // overwritten only at the end. 0 marks a first page, as set by the
                            // sort listeners and the Enter key.
                            if (activity.next == 0) {
                                activity.expertAdapter.clear();
                                activity.expertAdapter.setData(dataBean.getExperts());
                            } else {
                                activity.expertAdapter.addMoreData(dataBean.getExperts());
                            }

                        } else if (activity.next == 0) {
                            // An empty first page clears the list; an empty later page keeps it.
                            activity.expertAdapter.clear();
                        }
                        // A positive server total is shown as is; otherwise the count falls back
                        // to the adapter's size. Example: expertCount 0 with 7 items loaded shows
                        // 找到7名满足条件的行家.
                        countView.setText("找到" + (dataBean.getExpertCount() > 0 ? dataBean.getExpertCount() :activity.expertAdapter.getData() != null?activity.expertAdapter.getData().size():0) + "名满足条件的行家");

                        // Stored after the list update so the branch above sees the request's own
                        // cursor; the next load-more uses this value.
                        activity.next = dataBean.getNext();

                    }

                }
            }

        }

    }
}
