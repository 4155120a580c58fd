package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the block under the article (read-more and vote) folds the comment input away, as a tap
 * on the tabloid screens' other header blocks does.
 */
@NBSInstrumented
class RetractVoteClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;

    RetractVoteClickListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (activity.commentPanel.isInputShowing()) {
            activity.commentPanel.hideInput();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
