/*
 * Click handler that clears the search input of SearchResultActivity by setting its text to the
 * empty string, wrapped in NBSActionInstrumentation enter and exit calls. The results already
 * listed are left in place.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchResultClearListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultClearListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.searchInput.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
