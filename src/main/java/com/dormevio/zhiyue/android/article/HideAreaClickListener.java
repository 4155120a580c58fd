/*
 * Hides the holder's whole row when clicked, and is handed to the location banner built in
 * bindItem. Only the view changes; in city mode a later bind sets the row's visibility again from
 * the area description.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideAreaClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;

    HideAreaClickListener(ArticleItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        owner.rootLayout.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
