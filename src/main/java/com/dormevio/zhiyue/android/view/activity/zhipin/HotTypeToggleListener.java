/*
 * Flips the owner's hot-category flag between 0 and 1 on each click, then asks the owner to
 * restyle the show-more row and refill the grid; the flag must change first because
 * toggleHotTypeExpand reads it.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HotTypeToggleListener implements View.OnClickListener {
    final ZhipinJobListHeaderView owner;

    HotTypeToggleListener(ZhipinJobListHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        owner.hotTypeExpanded = 0 == owner.hotTypeExpanded ? 1 : 0;
        owner.toggleHotTypeExpand();
        NBSActionInstrumentation.onClickEventExit();
    }
}
