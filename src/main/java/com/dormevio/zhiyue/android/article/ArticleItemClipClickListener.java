/*
 * Opens a clip's page when a clip entry in an article item is tapped. It looks up the clip by its
 * id in the application-wide model and passes it to a ClipNavigator. The instrumentation enter and
 * exit calls bracket the handler.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleItemClipClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;
    final String clipId;
    final Context context;

    ArticleItemClipClickListener(ArticleItemHolder owner, String clipId, Context context) {
        this.owner = owner;
        this.clipId = clipId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The clip is looked up each time the item is tapped, so it reflects the model's current
        // clip list. The cast below requires the context passed to the constructor to be an
        // Activity, or a ClassCastException is thrown.
        ClipMeta selectClip = ZhiyueModelHolder.zhiyueModel
                .getAppClips().getClip(clipId);
        new ClipNavigator((Activity) context,
                new ClipNavigationCallback(context))
                .onClipSelected(selectClip, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
