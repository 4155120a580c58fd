/*
 * Button handler for the task message dialog. When the link from TaskMsgBoxJsApi starts with
 * "http", it logs a view event and opens the link through LinkRouter as a "url" link; otherwise
 * the click does nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TaskMsgClickListener implements AlertDialogBuilder.ClickListener {
    final TaskMsgBoxJsApi owner;
    final String url;

    TaskMsgClickListener(TaskMsgBoxJsApi taskMsgBoxJsApi, String url) {
        this.owner = taskMsgBoxJsApi;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The prefix check accepts both http and https addresses. An empty value or any other
        // scheme skips both the logging and the navigation.
        if (StringUtils.hasContent(this.url) && this.url.startsWith("http")) {
            new EventReporter().logView(EventReporter.ActionPage.TOAST, "", "", EventReporter.ActionSource.WINDOW, EventReporter.ActionExtra.TASK, "", "");
            LinkRouter.open(this.owner.activity, new LinkBvo("url", this.url));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
