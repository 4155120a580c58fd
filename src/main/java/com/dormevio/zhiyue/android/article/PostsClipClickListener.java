/*
 * Opens a content section when tapped: it looks up the clip by its stored id in the shared model
 * and passes it to ClipNavigator. The stored context is cast to Activity on each click, so it must
 * be one.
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

@NBSInstrumented class PostsClipClickListener implements View.OnClickListener {
  final PostsViewHolder presenter;
  final String clipId;
  final Context context;

  PostsClipClickListener(PostsViewHolder presenter, String clipId, Context context) {
    this.presenter = presenter;

    this.clipId = clipId;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // The model is read through ZhiyueModelHolder, not through the presenter.
    ClipMeta clipMeta = ZhiyueModelHolder.zhiyueModel.getAppClips().getClip(clipId);
    new ClipNavigator((Activity) context, new ClipNavigationCallback(context))
        .onClipSelected(clipMeta, true);
    NBSActionInstrumentation.onClickEventExit();
  }
}
