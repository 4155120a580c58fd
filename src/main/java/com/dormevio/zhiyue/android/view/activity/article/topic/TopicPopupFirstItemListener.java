/*
 * Click handler for the first entry of the post popup: it reports index 0 to the popup's callback,
 * if one is set, and then dismisses the popup.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicPopupFirstItemListener implements  View.OnClickListener {

    final TopicPostPopup popup;

    TopicPopupFirstItemListener(TopicPostPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (popup.callback != null) {
            popup.callback.onItemClick(v, 0);
        }
        // Dismissal happens even without a callback, so the tap always closes the popup.
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

}
