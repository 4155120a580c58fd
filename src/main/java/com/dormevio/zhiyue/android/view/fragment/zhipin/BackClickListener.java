/*
 * Finishes the host fragment's activity when the header back button is tapped; the NBS click enter
 * and exit calls bracket that work for the monitoring agent.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {

	final JobListFragment host;

	BackClickListener(JobListFragment d) { host = d; }

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		host.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }

}
