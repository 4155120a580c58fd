/*
 * Handles the 按认可排序 choice in the expert search sort popup. The popup is always dismissed, but
 * paging is reset and the search rerun only when the sort code was not already "0".
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DefaultSortClickListener implements View.OnClickListener {
    final ExpertSearchActivity activity;

    DefaultSortClickListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.popupWindow.dismiss();
        if (!StringUtils.equals("0", activity.sort)) {
            // Resetting next to 0 makes ExpertSearchResultCallback treat the response as a first
            // page, so it replaces the list instead of appending to it.
            activity.next = 0;
            activity.sort = "0";
            activity.searchExperts();
        }
        // The label is set even when the sort did not change.
        activity.sortValueView.setText("按认可排序");

        NBSActionInstrumentation.onClickEventExit();
    }
}
