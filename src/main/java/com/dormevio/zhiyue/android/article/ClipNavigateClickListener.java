/*
 * Opens a clip when a view is tapped. The clip is looked up by id in the app clips of
 * FeedUserHolder's shared model and passed to a ClipNavigator built for the listener's context.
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
class ClipNavigateClickListener implements View.OnClickListener {

    final Context context;
    final String clipId;
    final FeedUserHolder outer;

    ClipNavigateClickListener(FeedUserHolder outer, String clipId, Context context) {
        this.outer = outer;
        this.clipId = clipId;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ClipMeta clip = FeedUserHolder.zhiyueModel.getAppClips().getClip(clipId);
        // The context must be an Activity because it is cast to one here; any other Context throws
        // ClassCastException.
        new ClipNavigator((Activity) context, new ClipNavigationCallback(context))
                .onClipSelected(clip, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
