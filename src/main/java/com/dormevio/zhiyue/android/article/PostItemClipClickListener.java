/*
 * Opens a clip from a post row. The clip id captured at bind time is looked up in the app's clip
 * list through the static model, and the clip is passed to a clip navigator.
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
class PostItemClipClickListener implements View.OnClickListener {

    final PostItemHolder holder;
    final String clipId;
    final Context context;

    /**
     * The context is cast to Activity on each tap, so it must be an Activity.
     */
    PostItemClipClickListener(PostItemHolder arg0, String clipId, Context context) {
        this.holder = arg0;
        this.clipId = clipId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // zhiyueModel here is the static field on ZhiyueModelHolder, not the holder's instance field.
        ClipMeta clip = ZhiyueModelHolder.zhiyueModel.getAppClips().getClip(clipId);
        // A new navigator, with a navigation callback for the same context, is built on every tap.
        ClipNavigator clipNavi = new ClipNavigator((Activity) context, new ClipNavigationCallback(context));
        clipNavi.onClipSelected(clip, true);
        NBSActionInstrumentation.onClickEventExit();
    }

}
