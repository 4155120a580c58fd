/*
 * Opens an atom's article when its list image is tapped. It then queues an article-view statistics
 * task built from the atom's id, the adapter's card holder, the atom's pin flag and the article's
 * meta kind. The NBS enter and exit calls bracket the handler for the monitoring agent's click
 * tracing and must stay paired.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click on a list item's image: opens the article like a click on the row.
 */
@NBSInstrumented
class ArticleClickListener implements View.OnClickListener {

    final CardLinkAdapter adapter;
    final CardMetaAtom atom;

    ArticleClickListener(CardLinkAdapter adapter, CardMetaAtom atom) {
        this.adapter = adapter;
        this.atom = atom;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        adapter.feedController.openAtom(atom);
        StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(atom.getArticleId(), adapter.mainConfig, atom.isPin(),
                0, 0, ArticleViewTask.kindOfMeta(atom.getArticle())));
        NBSActionInstrumentation.onClickEventExit();
    }
}
