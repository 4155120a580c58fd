/*
 * Handles the confirm button of the complete-resume dialog by sending the user to create a resume.
 * It uses the URL from the home data when there is one, and the native creation screen otherwise.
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
class ResumeAddClickListener implements AlertDialogBuilder.ClickListener {
    /**
     * The parent listener is kept only to reach its fragment, which holds homeBvo and the
     * activity.
     */
    final JobSelectClickListener parentListener;

    ResumeAddClickListener(JobSelectClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With no home data or a blank add-resume URL, it falls back to CreationResumeActivity
        // under request code 10096. Otherwise the URL opens through LinkRouter as a link of type
        // "url".
        if (this.parentListener.fragment.homeBvo == null || !StringUtils.hasContent(this.parentListener.fragment.homeBvo.getAddResumeUrl())) {
            CreationResumeActivity.start(this.parentListener.fragment.getActivity(), 10096);
        } else {
            LinkRouter.open(this.parentListener.fragment.getActivity(), new LinkBvo("url", this.parentListener.fragment.homeBvo.getAddResumeUrl()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
