/*
 * Click handler for posting a job. Anonymous users are sent to login with request code 10091;
 * signed-in users go to the job-posting screen with request code 10088 and extra argument 1.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.PostaJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoginOrPostJobClickListener implements View.OnClickListener {
	final ZhipinJobResumeFragment outer;
	LoginOrPostJobClickListener(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
		this.outer = zhipinJobResumeFragment;
	}
	@Override
	public void onClick(final View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (this.outer.zhiyueModel.isUserAnonymous()) {
			VipLoginActivity.startForResult(this.outer.getActivity(), 10091);
			// The early return has to close the click instrumentation itself, because the exit
			// call at the end is skipped.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		PostaJobActivity.startForResult(this.outer.getActivity(), 10088, 1);
		NBSActionInstrumentation.onClickEventExit();
	}
}
