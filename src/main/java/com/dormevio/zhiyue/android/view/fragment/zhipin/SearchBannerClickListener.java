/*
 * Search icon handler for the message fragment. It logs a search click first, then opens the user
 * search URL from the home data in the in-app browser with an empty title.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchBannerClickListener implements View.OnClickListener {
    final MessageFragment fragment;
    /**
     * Captured when initView sets this listener, which it does only after checking that the user
     * search URL has content.
     */
    final HomeBvo homeBvo;

    SearchBannerClickListener(MessageFragment fragment, HomeBvo homeBvo) {
        this.fragment = fragment;
        this.homeBvo = homeBvo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        fragment.logSearchClick();
        SimpleBorwser.openUrl(fragment.getActivity(), "", homeBvo.getUserSearchURL());
        NBSActionInstrumentation.onClickEventExit();
    }
}
