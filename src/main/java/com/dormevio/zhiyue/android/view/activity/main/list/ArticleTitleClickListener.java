/*
 * Navigates to the clip an atom belongs to when its clip label is tapped. The clip is looked up by
 * id in the app clip list held by the model, so only clips known to the app open. A null list or
 * an unknown id does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click on the clip name shown under an article: opens that clip.
 */
@NBSInstrumented
class ArticleTitleClickListener implements View.OnClickListener {

    final CardLinkAdapter adapter;
    final CardMetaAtom atom;

    ArticleTitleClickListener(CardLinkAdapter adapter, CardMetaAtom atom) {
        this.adapter = adapter;
        this.atom = atom;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClipMetaList clips = adapter.mainHost.getZhiyueModel().getAppClips();
        // Expects the atom to carry a clip with meta; only the app clip list itself is
        // null-checked.
        ClipMeta clip = clips == null ? null : clips.getClip(atom.getClip().getMeta().getId());
        if (clip != null) {
            // The host's context is cast to Activity because ClipNavigator and its callback take
            // one, so the host must be backed by an Activity.
            Activity activity = (Activity) adapter.mainHost.getContext();
            new ClipNavigator(activity, new ClipNavigationCallback(activity)).onClipSelected(clip, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
