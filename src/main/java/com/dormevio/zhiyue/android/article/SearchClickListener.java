/*
 * Opens ExpertSearchActivity when the search icon in the title bar is tapped, with instrumentation
 * enter and exit calls around the launch.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.ExpertSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {
    private final ExpertListPresenter presenter;

    SearchClickListener(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The presenter is used only for its activity, which is the context that starts the search
        // screen.
        ExpertSearchActivity.start(presenter.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
