/*
 * Click handler for an entry of the post popup that reports index 1 to the popup's callback, when
 * one is set, and then dismisses the popup.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicPopupSecondItemAltListener implements View.OnClickListener {
    final TopicPostPopup popup;

    TopicPopupSecondItemAltListener(TopicPostPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (popup.callback != null) {
            popup.callback.onItemClick(v, 1);
        }
        // The popup is dismissed after the callback, whether or not a callback exists.
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

}
