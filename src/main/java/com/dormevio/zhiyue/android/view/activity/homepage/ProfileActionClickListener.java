/*
 * Handles a click on the header's profile action: the page owner gets the draft menu, while a
 * visitor opens that user's ad.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProfileActionClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;

    ProfileActionClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both isSelf and user are read at click time, and user must be non-null before a click.
        if (headerView.isSelf) {
            headerView.showDraftMenu(headerView.user);
        } else {
            headerView.openUserAd(headerView.user.getUserAd());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
