/*
 * Clear button handler on the search result screen that empties the search field and puts focus
 * back on it, between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchResultClearListener implements View.OnClickListener {
    final SquareSearchResultActivity activity;
    final EditText searchText;

    SquareSearchResultClearListener(SquareSearchResultActivity activity, EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        searchText.setText("");
        // Both focusable flags are set before requestFocus, since a view that is not focusable
        // cannot take focus, even if it was made unfocusable elsewhere.
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();

        NBSActionInstrumentation.onClickEventExit();
    }
}
