/*
 * Dialog click handler that sends the user to resume creation. It first records the entry through
 * the enclosing JobChoiceHandler's adapter, then either opens the home data's add-resume URL
 * through the link router or starts the in-app resume creation screen.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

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
    final JobChoiceHandler outer;

    AddResumeClickListener(JobChoiceHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.outer.adapter.trackResumeEntry();
        // The URL route is taken only when home data is loaded and its add-resume URL has content;
        // otherwise the creation activity starts with request code 10096.
        if (this.outer.adapter.homeBvo != null && StringUtils.hasContent(this.outer.adapter.homeBvo.getAddResumeUrl())) {
            LinkRouter.open(this.outer.adapter.getActivity(), new LinkBvo("url", this.outer.adapter.homeBvo.getAddResumeUrl()));
        } else {
            CreationResumeActivity.start(this.outer.adapter.getActivity(), 10096);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
