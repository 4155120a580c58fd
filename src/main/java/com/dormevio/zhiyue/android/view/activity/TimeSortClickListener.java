/*
 * Handles the 按时间排序 choice in the expert search sort popup. The popup is always dismissed, but
 * paging is reset and the search rerun only when the sort code was not already "1".
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TimeSortClickListener implements View.OnClickListener {
    final ExpertSearchActivity activity;

    TimeSortClickListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.popupWindow.dismiss();
        if (!StringUtils.equals("1", activity.sort)) {
            // Setting next to 0 makes ExpertSearchResultCallback replace the list rather than
            // append the new page.
            activity.next = 0;
            activity.sort = "1";
            activity.searchExperts();
        }
        // The label is set even when the sort did not change.
        activity.sortValueView.setText("按时间排序");

        NBSActionInstrumentation.onClickEventExit();
    }
}
