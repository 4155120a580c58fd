/*
 * Opens a tabloid item's article when its row is tapped. Taps are limited by a 2.5-second window
 * shared across all rows through the adapter's lastClickTime. On the list screen it first hides a
 * visible comment input. It then asks the adapter's ArticleOpener to open the item and records an
 * article view event that carries the row position.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ItemOpenClickListener implements View.OnClickListener {
    final TabloidItemAdapter adapter;
    final TabloidItemArticleBean article;
    /**
     * Row index at bind time, reported with the view event.
     */
    final int position;

    ItemOpenClickListener(TabloidItemAdapter aTabloidItemAdapter, TabloidItemArticleBean tabloidItemArticleBean, int position) {
        this.adapter = aTabloidItemAdapter;
        this.article = tabloidItemArticleBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (adapter.activity instanceof TabloidListActivity && ((TabloidListActivity) adapter.activity).getCommentInput().isInputShowing()) {
            ((TabloidListActivity) adapter.activity).getCommentInput().hideInput();
        }
        long currentTime = System.currentTimeMillis();
        // Every tap stores its time, accepted or not, so a run of quick taps keeps being ignored:
        // taps at t, t+2000 and t+4000 ms open only once, because each later tap is measured
        // against the previous tap, not the last opening.
        if (currentTime - adapter.lastClickTime >= 2500) {
            adapter.lastClickTime = currentTime;
            adapter.joinHelper.gotoLink(String.valueOf(article.getTabloidItemId()), String.valueOf(article.getArticleId()));
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TABLOID_ARTICLE, String.valueOf(article.getTabloidItemId()), position, ArticleViewTask.ArticleKind.NORMAL));
        } else {
            adapter.lastClickTime = currentTime;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
