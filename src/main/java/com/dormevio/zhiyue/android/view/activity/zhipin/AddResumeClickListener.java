/*
 * Runs when the resume prompt dialog's listener fires. It reads the owner header's homeBvo and
 * activity at click time, so the outcome depends on the home data bound when the user taps, not
 * when the dialog was built.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddResumeClickListener implements AlertDialogBuilder.ClickListener {
    final ZhipinJobListHeaderView owner;

    AddResumeClickListener(ZhipinJobListHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a non-empty add-resume URL was delivered, that link is routed to; otherwise,
        // including before any home data is bound, the resume creation screen starts with request
        // code 10096.
        if (owner.homeBvo != null && StringUtils.hasContent(owner.homeBvo.getAddResumeUrl())) {
            LinkRouter.open(owner.activity, new LinkBvo("url", owner.homeBvo.getAddResumeUrl()));
        } else {
            CreationResumeActivity.start(owner.activity, 10096);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
