/*
 * Recycles the images of each view the flip view releases, using the same ImageWorker call that
 * clear applies to the flip view's view lists.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.aphidmobile.flip.FlipViewController;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;

class ViewReleaseListener implements FlipViewController.ViewReleaseListener {

	final CardListController controller;

	ViewReleaseListener(CardListController controller) {
		this.controller = controller;
	}

	@Override
	public void onViewReleased(View view) {
		ImageWorker.recycleViews(view);
	}
}
