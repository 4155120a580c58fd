/*
 * Dialog click handler that passes its stored URL to the activity's showLinkDialog, inside the
 * same instrumentation enter/exit calls the other click listeners use.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LinkClickListener implements AlertDialogBuilder.ClickListener {

    LinkClickListener(SubjectPostActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.showLinkDialog(url);
        NBSActionInstrumentation.onClickEventExit();
    }

    final SubjectPostActivity activity;

    /**
     * Fixed at construction, so each URL needs its own listener instance.
     */
    final String url;


}
