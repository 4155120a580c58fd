/*
 * Toggles the more panel under the tag strip. Opening it selects the item matching the strip's
 * current status, so both views show the same pick; closing only hides it.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoreButtonClickListener implements View.OnClickListener {

	final JobListFragment host;

	MoreButtonClickListener(JobListFragment d) { host = d; }

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if(host.moreSelectLayout.getVisibility() == View.GONE){
			host.moreSelectLayout.setVisibility(View.VISIBLE);
			host.moreSelectWrap.selectItem(host.tagView.getStatus());
		}else{
			host.moreSelectLayout.setVisibility(View.GONE);
		}
        NBSActionInstrumentation.onClickEventExit();
    }

}
