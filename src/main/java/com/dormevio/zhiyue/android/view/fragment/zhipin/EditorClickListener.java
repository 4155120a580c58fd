/*
 * Opens the fragment's "my" URL in SimpleBorwser when the view is tapped, then logs an "editor"
 * event.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EditorClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    EditorClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The URL is read from fragment.homeBvo at click time, so homeBvo must already be loaded
        // before this view can be tapped. The second argument is passed as an empty string.
        SimpleBorwser.openUrl(fragment.getActivity(), "", fragment.homeBvo.getMyURL());
        fragment.trackEvent("editor");
        NBSActionInstrumentation.onClickEventExit();
    }
}
