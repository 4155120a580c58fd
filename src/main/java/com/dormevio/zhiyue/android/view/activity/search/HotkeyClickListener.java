/*
 * Handles a tap on a suggestion row by searching for the row's plain keyword, not its highlighted
 * HTML; startSearch records it in history, opens the results screen and finishes the activity.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HotkeyClickListener implements View.OnClickListener {

    final NewSearchActivity.HotkeyAdapter hotkeyAdapter;
    final String keyword;

    HotkeyClickListener(NewSearchActivity.HotkeyAdapter a, String k) {
        this.hotkeyAdapter = a;
        this.keyword = k;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        hotkeyAdapter.activity.startSearch(keyword);
        NBSActionInstrumentation.onClickEventExit();
    }
}
