package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Runs when the delete is confirmed in the confirm dialog. It holds the article to remove and
 * the activity used for toasts and the list refresh.
 */
@NBSInstrumented
class DeleteClickListener implements AlertDialogBuilder.ClickListener {
    final BaseFeedViewHolder articleView;
    final ArticleBvo article;
    final Activity activity;

    DeleteClickListener(BaseFeedViewHolder aV, ArticleBvo articleBvo, Activity activity) {
        articleView = aV;
        article = articleBvo;
        this.activity = activity;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The delete runs off the main thread in DeleteItemTask. This listener is passed so the
        // task can reach the article and the activity.
        new DeleteItemTask(this).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
