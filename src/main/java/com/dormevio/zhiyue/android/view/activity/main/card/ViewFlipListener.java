/*
 * Reacts to page flips of one flip view. A forward flip onto page 0 whose previous position was at
 * most 0 triggers a refresh if the frame allows auto refresh. A backward flip to within five pages
 * of the end loads more while the link given at creation still has more.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.aphidmobile.flip.FlipViewController;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;

class ViewFlipListener implements FlipViewController.ViewFlipListener {

	final CardListController controller;
	final CardLink link;
	int lastPosition;

	ViewFlipListener(CardListController controller, CardLink cardLink) {
		this.controller = controller;
		this.link = cardLink;
		// -1 lets the first flip to page 0 pass the refresh check.
		lastPosition = -1;
	}

	@Override
	public void onViewFlipped(View flipView, int position, boolean isFlipForward) {
		// Example: with 20 items, a backward flip to position 15 gives 20 - 15 = 5 and loads more;
		// position 14 gives 6 and does not.
		if (isFlipForward && position == 0
				&& lastPosition <= 0) {
			if (controller.frame.isAutoRefreshEnabled())
				controller.cardActions.refresh(false);
		} else if (!isFlipForward && !link.noMore()
				&& controller.flipView.getAdapter().getCount() - position <= 5) {
			// 接近末尾时加载更多
			controller.cardActions.loadMore();
		}
		// Updated after both checks, so the refresh test sees the previous position.
		lastPosition = position;
	}

}
