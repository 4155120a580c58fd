package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.view.activity.KeyWordFeedActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A keyword of a KeyWordView: opens the feed of that keyword within the view's clip.
 */
@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
    final KeyWordView.KeyWordAdapter adapter;
    final CategoryItemBean itemBean;

    ItemClickListener(KeyWordView.KeyWordAdapter adapter, CategoryItemBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        KeyWordView host = adapter.host();
        KeyWordFeedActivity.start((Activity) host.context, host.clipId, itemBean.getCategoryId(), itemBean.getName(),
                String.valueOf(itemBean.getType()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
