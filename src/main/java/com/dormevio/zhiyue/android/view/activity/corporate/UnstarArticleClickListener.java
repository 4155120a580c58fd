/*
 * Confirm-button listener that unstars one article. It runs StarArticleQuery with
 * StarResultCallback, and both read the controller, article, context and starred flag from this
 * object.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnstarArticleClickListener implements AlertDialogBuilder.ClickListener {

    final CorporateHomeLoadController controller;
    final Article article;
    final Context context;
    /**
     * Starts true, so StarResultCallback words its toasts as an unstar and reloads the list on
     * success; no code shown here changes it.
     */
    public boolean starred;

    UnstarArticleClickListener(CorporateHomeLoadController controller, Article article, Context context){
        this.controller=controller;
        this.article=article;
        this.context=context;
        this.starred=true;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // The callback is attached before execute so it is in place when the query finishes.
        new StarArticleQuery(this).setCallback(new StarResultCallback(this)).execute();
        NBSActionInstrumentation.onClickEventExit();
    }

}
