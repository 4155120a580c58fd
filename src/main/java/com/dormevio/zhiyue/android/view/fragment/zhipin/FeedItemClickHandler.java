/*
 * Binds one feed row. It stamps the item with its list position and builds the fragment's shared
 * display settings on first use. It then hands the view, item and settings to a new
 * FeedItemActionHelper, with the fragment passed as both listener arguments.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class FeedItemClickHandler extends BaseFeedItemHolder<MixFeedItemBvo> {
	final ZhipinJobResumeFragment outer;
	FeedItemClickHandler(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
		super();
		outer = zhipinJobResumeFragment;
	}

	@Override
	public void bindView(final View view, final MixFeedItemBvo bvo, final ListItemSupport.ItemPosition itemPosition) {
		// A null item leaves the view untouched.
		if (bvo == null) {
			return;
		}
		bvo.setPostion((itemPosition == null) ? 0 : itemPosition.getPosition());
		// The settings are created once and kept on the fragment, so later rows reuse the same
		// compact, labelled configuration.
		if (outer.feedItemSettings == null) {
			outer.feedItemSettings = new FeedItemActionHelper.FeedItemSettings();
			outer.feedItemSettings.setCompactMode(true);
			outer.feedItemSettings.setShowLabels(true);
		}
		new FeedItemActionHelper(outer.getActivity()).bindListeners(view, outer, outer).bindItem(view, bvo, itemPosition, outer.feedItemSettings);
	}
}
