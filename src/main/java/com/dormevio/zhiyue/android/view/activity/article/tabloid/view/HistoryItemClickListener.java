/*
 * Click handler for one past-issue row. It opens TabloidEarlyArticlesActivity for that row's
 * issue, passing the bean's tabloid id and title and using the adapter's activity as the context.
 * The bean is fixed when TabloidHistoryAdapter binds the row, and a rebind installs a new
 * listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HistoryItemClickListener implements View.OnClickListener {

    final TabloidHistoryAdapter adapter;

    final TabloidHistoryBean bean;

    HistoryItemClickListener(TabloidHistoryAdapter adapter, TabloidHistoryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        TabloidEarlyArticlesActivity.launch(adapter.activity, bean.getTabloidId(), bean.getTitle());
        NBSActionInstrumentation.onClickEventExit();
    }
}
