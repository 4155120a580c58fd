/*
 * Closes the like-list activity on click. The finish call sits between the instrumentation enter
 * and exit calls, which bracket the whole handler body.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseLikeListListener implements View.OnClickListener {
    final JiaoYouLikeListActivity activity;

    CloseLikeListListener(JiaoYouLikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
