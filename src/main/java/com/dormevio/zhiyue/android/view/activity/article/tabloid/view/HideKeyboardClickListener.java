/*
 * Click handler that dismisses the soft input on the article screen. It asks the activity's
 * inputHelper whether input is showing and hides it only then, so a click with no keyboard open
 * changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideKeyboardClickListener implements View.OnClickListener {

    final TabloidEarlyArticlesActivity activity;

    HideKeyboardClickListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (activity.inputHelper.isInputShowing()) {
            activity.inputHelper.hideInput();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
