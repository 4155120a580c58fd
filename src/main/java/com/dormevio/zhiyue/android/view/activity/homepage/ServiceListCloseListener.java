/*
 * Closes the service list activity it was built with when clicked, wrapping finish() between the
 * click instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceListCloseListener implements View.OnClickListener {

	final HomePageServiceListActivity activity;

	ServiceListCloseListener(HomePageServiceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Enter and exit are paired around the handler body, so exit still runs after finish() is
		// requested.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}

}
