/*
 * Click handler on the location select screen that opens SelectAppListActivity, passing null and
 * the selected app id from the user settings. Instrumentation enter and exit calls bracket the
 * body.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.selectapp.SelectAppListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareLocationAppSelectListener implements View.OnClickListener {

    final SquareLocationSelectActivity activity;

    SquareLocationAppSelectListener(SquareLocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The id is read at click time, so a selection changed since the screen opened is the one
        // passed on.
        String header = ZhiyueApplication.getInstance().getUserSettings().getSelectAppId();
        SelectAppListActivity.start(activity, null, header);
        NBSActionInstrumentation.onClickEventExit();
    }
}
