/*
 * Opens a clip from a subject article row. On click it looks up the clip id captured at
 * construction in the app-wide model held by ZhiyueModelHolder, then hands the result to
 * ClipNavigator with a ClipNavigationCallback for the same context.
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
class SubjectArticleClipClickListener implements View.OnClickListener {
   final String clipId;
   final Context context;
   final SubjectArticleViewHolder owner;

   SubjectArticleClipClickListener(SubjectArticleViewHolder owner, String clipId, Context context) {
      this.owner = owner;
      this.clipId = clipId;
      this.context = context;
   }

   /**
    * The context is cast to Activity, so this listener needs an activity context. The clip is
    * passed on even if the lookup returns null.
    */
   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The lookup uses the static model from ZhiyueModelHolder, so getAppClips must return
      // non-null by the time of the click.
      ClipMeta clip = ZhiyueModelHolder.zhiyueModel.getAppClips().getClip(this.clipId);
      (new ClipNavigator((Activity)this.context, new ClipNavigationCallback(this.context))).onClipSelected(clip, true);
      // Pairs with the enter call at the top of onClick.
      NBSActionInstrumentation.onClickEventExit();
   }
}
