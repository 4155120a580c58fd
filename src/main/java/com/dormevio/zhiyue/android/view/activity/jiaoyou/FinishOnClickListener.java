/*
 * Click listener that closes the given JiaoYouInfoActivity, with the finish call placed between
 * the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishOnClickListener implements View.OnClickListener {


	final JiaoYouInfoActivity activity;

	FinishOnClickListener(JiaoYouInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}

}
