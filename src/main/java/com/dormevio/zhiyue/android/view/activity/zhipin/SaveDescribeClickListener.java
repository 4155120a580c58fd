/*
 * Save handler for EditJobDescribeActivity. If the description has content, it is returned under
 * "des" with RESULT_OK and the activity closes. Otherwise a toast says the field named by title
 * cannot be empty, and the screen stays open.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SaveDescribeClickListener implements View.OnClickListener {
	final EditJobDescribeActivity activity;

	SaveDescribeClickListener(EditJobDescribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		final String des = activity.descEdit.getText().toString();
		if (StringUtils.hasContent(des)) {
			// The result is set before finish so that the caller receives it.
			activity.setResult(Activity.RESULT_OK,
					new Intent().putExtra("des", des));
			activity.finish();
		} else {
			// The message is the title followed by "不能为空" (cannot be empty); a title X gives
			// "X不能为空".
			ToastUtils.showToast(activity.getActivity(), activity.title + "不能为空");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
