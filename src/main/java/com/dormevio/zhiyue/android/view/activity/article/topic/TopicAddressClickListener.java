/*
 * Handles a tap on the post screen's address control by opening the map address editor for a
 * result, launched from the post activity's host with 97 as the request value.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicAddressClickListener implements View.OnClickListener {

    final SubjectPostActivity activity;

    TopicAddressClickListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket all of the click work, so the instrumentation records
        // it as one action.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        ServiceProductEditAddrMapActivity.startForResult(activity.getActivity(), 97);

        NBSActionInstrumentation.onClickEventExit();
    }

}
