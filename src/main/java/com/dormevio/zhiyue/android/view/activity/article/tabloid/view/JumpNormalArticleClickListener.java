/*
 * On each click, reads the normal article id from the empty screen's starting intent and opens
 * that article through an ArticleOpener bound to the screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the normal article whose id the empty tabloid article screen was started with
 * ("NORMAL_ARTICLE_ID").
 */
@NBSInstrumented
class JumpNormalArticleClickListener implements View.OnClickListener {
    final TabloidArticleEmptyActivity activity;

    JumpNormalArticleClickListener(TabloidArticleEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getStringExtra returns null when the intent has no such extra. The instrumentation enter
        // and exit calls wrap this step.
        new ArticleOpener(activity).gotoArticleById(activity.getIntent().getStringExtra("NORMAL_ARTICLE_ID"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
