/*
 * Search handler for the job and resume fragment. It records the click first, then starts
 * NewSearchActivity with the fragment's clip id and a hint asking the user to search for jobs or
 * companies.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.search.NewSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {
    final ZhipinJobResumeFragment fragment;

    SearchClickListener(ZhipinJobResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        fragment.trackSearchClick();
        NewSearchActivity.start(fragment.getActivity(), fragment.clipId, "搜索职位或公司");
        NBSActionInstrumentation.onClickEventExit();
    }
}
