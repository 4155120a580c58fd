/*
 * Click handler kept by a reply row holder. It opens the replied-items screen from the holder's
 * activity, and the navigation sits between the click instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyRepliedClickListener implements View.OnClickListener {

    final HelpWaitMeReplyActivity.ReplyItemHolder holder;

    MyRepliedClickListener(HelpWaitMeReplyActivity.ReplyItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        HelpMyRepliedActivity.start(holder.activity.getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
