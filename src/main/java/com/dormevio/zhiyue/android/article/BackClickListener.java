/*
 * Closes the expert list screen when the back icon is tapped, by calling the presenter's finish
 * between instrumentation enter and exit calls, so the tap is recorded as one click action.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    private final ExpertListPresenter presenter;

    BackClickListener(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        presenter.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
