/*
 * Button handler for the message dialog shown by MsgBoxJsApi; it carries the dialog's callback
 * URL, taken from the fourth API parameter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MsgBoxButtonListener implements AlertDialogBuilder.ClickListener {
    final MsgBoxJsApi messageBox;
    final String callbackUrl;

    MsgBoxButtonListener(MsgBoxJsApi messageBox, String callbackUrl) {
        this.messageBox = messageBox;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only a URL that has content and starts with "http" is opened through LinkRouter in the
        // message box's activity. Empty or other values make the tap do nothing here.
        if (StringUtils.hasContent(callbackUrl) && callbackUrl.startsWith("http")) {
            LinkRouter.open(messageBox.activity, new LinkBvo("url", callbackUrl));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
