/*
 * Handles taps on the expert label in the profile header. On the viewer's own profile it opens
 * WhatICanDoActivity, passing expertSource through. On someone else's profile it logs a profile
 * view of the expert clip when that clip exists, then opens ExpertActivity.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.activity.vip.account.ExpertActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpertClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final String expertSource;

    ExpertClickListener(PersonalHomePageHeaderView headerView, String expertSource) {
        this.headerView = headerView;
        this.expertSource = expertSource;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // isSelf is read from the header at click time, so the branch follows the header's current
        // state.
        if (headerView.isSelf) {
            WhatICanDoActivity.launchFromProfile(headerView.activity, 4, expertSource, true);
        } else {
            // The view event is logged only when both the app clip list and its expert clip are
            // present. If either is missing, logging is skipped but ExpertActivity still opens.
            ClipMetaList list = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips();
            if (null != list) {
                ClipMeta clipMeta = list.getExpertClipMeta();
                if (null != clipMeta) {
                    EventReporter eventReporter = new EventReporter();
                    eventReporter.logView(EventReporter.ActionPage.PROFILE, "", clipMeta.getId(), EventReporter.ActionSource.CLIP, EventReporter.ActionExtra.CLIP, "", "");
                }
            }
            ExpertActivity.start(headerView.activity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
