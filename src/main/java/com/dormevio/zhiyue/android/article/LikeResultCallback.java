/*
 * Updates the agree area of the row owned by a LikeClickListener as a like request starts and
 * finishes. Its two callbacks show and hide the adapter's loading indicator only when a load
 * callback is set. The finish step re-binds the agree block through the binder and picks the
 * pressed or plain agree icon from the success flag.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;

import java.util.List;

/**
 * onBegin makes the agree button unclickable until onLikeResult runs, so repeated taps cannot start
 * overlapping like requests. The counts shown afterwards come from the returned article.
 */
class LikeResultCallback implements LikeView.LikeListener {

	final LikeClickListener owner;

	LikeResultCallback(LikeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onBegin() {
		owner.holder.agreeButton.setClickable(false);
		if (owner.outer.adapter.loadCallback != null)
			owner.outer.adapter.loadCallback.showLoading();
	}

	@Override
	public void onLikeResult(boolean success, LikeResult result, Article article) {
		owner.holder.agreeButton.setClickable(true);
		if (owner.outer.adapter.loadCallback != null)
			owner.outer.adapter.loadCallback.hideLoading();
		List<AgreeUser> list = article.getAgreeUsers();
		int likeCount = article.getStat().getAgrees();
		// The comment count comes from the detail captured at bind time, not from the returned
		// article.
		int commentCount = owner.detail.getStat().getComments();
		owner.outer.bindAgrees(owner.holder, likeCount, list, commentCount);
		// A successful result shows the pressed icon; any failure falls back to the plain icon,
		// whatever the row showed before.
		if (success) {
			owner.holder.agreeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon_down, 0, 0, 0);
		} else {
			owner.holder.agreeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon, 0, 0, 0);
		}
	}
}
