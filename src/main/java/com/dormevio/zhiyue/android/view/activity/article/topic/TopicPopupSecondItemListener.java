/*
 * Click handler for the second entry of the post popup: it reports index 1 to any callback set on
 * the popup, then closes the popup.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicPopupSecondItemListener implements View.OnClickListener {
    final TopicPostPopup popup;

    TopicPopupSecondItemListener(TopicPostPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null callback skips only the report; dismiss still runs.
        if (popup.callback != null) {
            popup.callback.onItemClick(v, 1);
        }
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

}
