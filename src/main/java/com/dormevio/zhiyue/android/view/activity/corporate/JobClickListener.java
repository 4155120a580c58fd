/*
 * Handles a tap on a job row. It shows a toast if the article was deleted and otherwise opens it
 * by item id through ArticleOpener. In both cases it logs a view event for the corporate home.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class JobClickListener implements View.OnClickListener {
    /**
     * Captured when the row was bound, so the click acts on the item shown at that time even if
     * the list changes later.
     */
    final MixFeedItemBvo item;
    final boolean deleted;
    final String itemId;
    final CorporateJobsAdapter adapter;

    JobClickListener(CorporateJobsAdapter adapter, MixFeedItemBvo item, boolean deleted, String itemId) {
        this.adapter = adapter;
        this.item = item;
        this.deleted = deleted;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The opener is built from the adapter's activity and the row's item.
        final ArticleOpener articleOpener = new ArticleOpener(adapter.activity, item, null);
        if (deleted) {
            ToastUtils.showToast(adapter.activity, "原文已删除，无法查看");
        } else {
            articleOpener.gotoArticleItemId(itemId, true, 0, 0, false);
        }
        // Logged for deleted articles too, with the item id as the target.
        new EventReporter().logView(EventReporter.ActionPage.CORPORATE, EventReporter.ActionTarget.VIEW_JOB, "", EventReporter.ActionSource.CORPORATE_HOME, EventReporter.ActionExtra.ARTICLE, itemId, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
