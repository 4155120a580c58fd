/*
 * Handles the confirm click of a dialog for one article by starting a StarArticleQuery for it and
 * passing the result to StarResultCallback. Both of those read this listener's fields. The starred
 * flag starts as true and decides which toast texts the callback shows and whether it reloads the
 * tab.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleStarClickListener implements AlertDialogBuilder.ClickListener {
    final OtherProfileActivitiesController fragment;
    final Article article;
    final Context context;
    /**
     * Read by StarResultCallback to choose its failure and success messages; the constructor sets
     * it to true.
     */
    public boolean starred;

    ArticleStarClickListener(OtherProfileActivitiesController otherProfileActivitiesController, Article article, Context context) {
        this.fragment = otherProfileActivitiesController;
        this.article = article;
        this.context = context;
        this.starred = true;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit instrumentation calls wrap the click handling and must stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        new StarArticleQuery(this).setCallback(new StarResultCallback(this)).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
