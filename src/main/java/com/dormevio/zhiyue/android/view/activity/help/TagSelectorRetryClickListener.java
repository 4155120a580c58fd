/*
 * Retries loading tags from the selector's error state. It hides and disables the retry text,
 * shows the progress bar, resets the retry text color and starts the load again.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagSelectorRetryClickListener implements View.OnClickListener {
	final HelpTagSelectorActivity activity;

	TagSelectorRetryClickListener(HelpTagSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Making the text unclickable first stops repeated taps from starting more loads while
		// this one runs. The result handling has to make it clickable again.
		activity.retryText.setClickable(false);
		activity.retryText.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.retryText.setTextColor(activity.getResources().getColor(R.color.iOS7_c));
		activity.loadTags();
		NBSActionInstrumentation.onClickEventExit();
	}
}
