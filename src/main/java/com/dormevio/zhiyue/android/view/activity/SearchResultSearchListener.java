/*
 * Click handler that shows the loading state on the load-more footer and starts a new
 * SearchResultTask for the activity's stored query q. This is the same path
 * SearchResultItemClickListener takes for its footer row.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchResultSearchListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultSearchListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.loadMoreFooter.showLoading();
        this.activity.new SearchResultTask().execute(new String[]{this.activity.q});
        NBSActionInstrumentation.onClickEventExit();
    }
}
