/*
 * Records in the user settings that the carpool helper tip is closed, keyed by the user id given
 * at construction, and then hides the tip's fixed and floating views on this screen. The setting
 * is written before the views are hidden.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the carpool helper tip for this user for good.
 */
@NBSInstrumented
class FloatingCloseListener implements View.OnClickListener {
    final PostArticleActivity activity;
    final String userId;

    FloatingCloseListener(PostArticleActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.userSettings.setClosePincheHelperTip(userId);
        activity.hideFloatingViews();
        NBSActionInstrumentation.onClickEventExit();
    }
}
