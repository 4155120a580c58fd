/*
 * Toggles one tag view in and out of the edit view's selectedTags, keeping its selected state in
 * step. Adding a fourth tag is refused with a toast.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagClickListener implements View.OnClickListener {

	final JiaoYouEditView owner;

	final TextView textView;

	TagClickListener(JiaoYouEditView owner, TextView textView) {

		this.owner = owner;

		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Removing is never blocked, so a selected tag can always be cleared.
		if (owner.selectedTags.contains(textView)) {
			textView.setSelected(!textView.isSelected());
			owner.selectedTags.remove(textView);
		} else {
			// The cap is checked only when adding, so the count never goes above three.
			if (owner.selectedTags.size() >= 3) {
				owner.showToast("最多可选择3个标签");
				// The exit call runs before the early return so enter and exit stay paired.
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			textView.setSelected(!textView.isSelected());
			owner.selectedTags.add(textView);

		}
		NBSActionInstrumentation.onClickEventExit();

	}

}
