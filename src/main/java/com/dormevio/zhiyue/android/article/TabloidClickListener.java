/*
 * Opens TabloidListActivity for the bound tabloid, passing its id, its title and true. The stored
 * context is cast to Activity, so the holder must be bound with an Activity context, or a click
 * throws ClassCastException. The instrumentation calls wrap the navigation for the monitoring
 * agent.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidFeedBvo;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.view.TabloidListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabloidClickListener implements View.OnClickListener {
    TabloidClickListener(TabloidFeedHolder tabloidHolder, Context context,
                         TabloidFeedBvo tabloid) {
        this.tabloidHolder = tabloidHolder;
        this.context = context;
        this.tabloid = tabloid;
    }

    final TabloidFeedHolder tabloidHolder;
    final Context context;
    final TabloidFeedBvo tabloid;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The tabloid captured at bind time is used, so a click opens the item this row showed
        // when it was last bound.
        TabloidListActivity.start((Activity) context, tabloid.getTabloidId(), tabloid.getTitle(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
