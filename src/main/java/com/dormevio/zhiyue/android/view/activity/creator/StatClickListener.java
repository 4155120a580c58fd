/*
 * On click, refreshes the business item for the given id, passing the count view along, then logs
 * an exposure click event for that item and the current user.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class StatClickListener implements android.view.View.OnClickListener {

    final CreatorInfoHolder holder;
    final String id;
    final TextView countView;

    StatClickListener(CreatorInfoHolder holder, String id, TextView countView) {
        this.holder = holder;
        this.id = id;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The event target joins the item id and the current user id with an underscore. For
        // example, id "88" and user "7" give "88_7". The model is used without a null check, so it
        // must be set.
        holder.refreshBizInfo(id, countView);
        new EventReporter().logViewEvent(
                EventReporter.EventSource.ME,
                EventReporter.NetworkType.UNKNOWN,
                EventReporter.ActionPage.ITEM_DETAIL,
                EventReporter.ActionTarget.EXPOSURE,
                "",
                EventReporter.ActionSource.CLICK,
                "",
                id + "_"
                        + holder.zhiyueModel.getUserId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
