/*
 * Skip button handler for the splash ad: it cancels pending handler work, finishes the activity
 * and fades it out.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SplashSkipClickListener implements View.OnClickListener {

    final SplashAdActivity activity;

    SplashSkipClickListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 删除handler中消息 防止内存泄漏
        if (activity.adHandler != null) {
            // Both message 1 and the pending runnable are removed so neither fires after the
            // activity has finished; a null adHandler skips this.
            activity.adHandler.removeMessages(1);
            activity.adHandler.removeCallbacks(activity.runnable);
        }
        activity.finish();
        // The fade transition is set right after finish, the point at which Android applies
        // overridePendingTransition.
        activity.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        NBSActionInstrumentation.onClickEventExit();
    }
}
