/*
 * Opens the clip a row's article belongs to when its source label is tapped. The clip is looked up
 * by the detail's clip id in the app clip list of the binder's adapter model, then handed to a new
 * ClipNavigator built on the adapter's activity, with the tap bracketed by the instrumentation
 * enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClipClickListener implements View.OnClickListener {

	final ArticleDetailBinder outer;
	final VoArticleDetail detail;

	ClipClickListener(ArticleDetailBinder outer, VoArticleDetail detail) {
		this.outer = outer;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		ClipMeta clip = outer.adapter.zhiyueModel.getAppClips().getClip(detail.getClipId());
		new ClipNavigator(outer.adapter.activity, new ClipNavigationCallback(outer.adapter.activity)).onClipSelected(clip, true);
		NBSActionInstrumentation.onClickEventExit();
	}
}
