/*
 * Callback run once the article opener is done. It finishes the card's activity, then applies the
 * push-right-in and fade-out transition, which Android expects right after finish().
 */
package com.dormevio.zhiyue.android.view.location;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ArticleOpener;

class ArticleOpenCallback implements ArticleOpener.ArticleJumpCallback {
	final GotoNextCallback gotoCallback;

	ArticleOpenCallback(GotoNextCallback gotoCallback) {
		this.gotoCallback = gotoCallback;
	}

	@Override
	public void onDone() {
		gotoCallback.locationCard.activity.finish();
		gotoCallback.locationCard.activity.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
	}
}
