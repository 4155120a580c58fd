/*
 * Opens a showcase's URL in the app's simple browser on click. The showcase is fixed at
 * construction, while the header view supplies the log tag and the hosting activity.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowCaseClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final ShowCase showCase;

    ShowCaseClickListener(PersonalHomePageHeaderView headerView, ShowCase showCase) {
        this.headerView = headerView;
        this.showCase = showCase;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null showcase, a null URL or an empty URL makes the click do nothing, not even log.
        if (showCase != null && showCase.getUrl() != null && !TextUtils.isEmpty(showCase.getUrl())) {
            // The URL is logged only when it is about to be opened.
            Logger.debug(headerView.TAG, "Url : " + showCase.getUrl());
            SimpleBorwser.openUrl(headerView.activity, "", showCase.getUrl());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
