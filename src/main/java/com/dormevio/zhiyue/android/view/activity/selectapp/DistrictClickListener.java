/*
 * Forwards each click on the district view to the activity's tryClosePage, with the
 * instrumentation's click enter and exit calls wrapped around it so the click is traced as one
 * event.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DistrictClickListener implements View.OnClickListener {

	final SelectCityDistrictActivity activity;

	DistrictClickListener(SelectCityDistrictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.tryClosePage();
		NBSActionInstrumentation.onClickEventExit();
	}

}
