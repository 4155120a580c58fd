/*
 * Click handler for one date row: it opens the adapter's base URL in SimpleBorwser with an empty
 * title and a time query built from the row's text.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.adapter;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DateClickListener implements View.OnClickListener {
    final DateItemAdapter adapter;
    final String dateText;

    DateClickListener(final DateItemAdapter adapter, final String dateText) {
        this.adapter = adapter;
        this.dateText = dateText;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // baseUrl is read at click time, so a later setBaseUrl call applies to rows already bound;
        // dashes are removed, so "12-34" gives "?time=1234".
        SimpleBorwser.openUrl(
                v.getContext(),
                "",
                adapter.baseUrl + "?time=" + dateText.replace("-", ""));
        NBSActionInstrumentation.onClickEventExit();
    }
}
