/*
 * Handles the first load of a card frame's link. On success it clears the clip's new tag, passes
 * the link to the adapter's setData and reports success. On a null link or an exception it reports
 * the failure and toasts exceptions that carry a message. It then falls through to setData with an
 * empty CardLink for the frame's clip id, so the old cards are removed. Unlike the load-more
 * handler it keeps no loading flag.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;

class NewCardCallback implements CardDataLoader.CardLinkListener {

	final MainCardFrame owner;

	NewCardCallback(MainCardFrame owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(final CardLink cardLink, final int req,
			final CachedLoader.LoadOptions loadOptions, final Exception exception) {
		Logger.debug("MainCardFrameEvent", "card get new, " + owner.cardParams.title);
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		if (exception == null) {
			Logger.debug("MainCardFrameEvent", "card get new, no exception");

			if (cardLink != null) {
				Logger.debug("MainCardFrameEvent", "card get new, cardLink size = "
						+ cardLink.atomSize());

				// The new tag is cleared only after a link has arrived.
				ClipStateHelper.clearNewTag(owner.host.getContext(), owner.cardParams.clipId);
				owner.adapter.setData(cardLink);

				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load success"); // 本次拉取结果，成功或加载完毕
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"success", loadOptions);
				// This return keeps the success path away from the empty-link fallback at the end.
				return;
			} else {
				Logger.debug("MainCardFrameEvent", "card get new, cardLink null");
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load unkwon error");
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"unkown error", loadOptions);
			}
		} else {
			Logger.debug("MainCardFrameEvent", "card get new, got exception");

			AnalyticsReporter.reportQuery(owner.host.getContext(),
					"exception", loadOptions);
			if (StringUtils.hasContent(exception.getMessage())) {
				ToastUtils.showError(owner.host.getContext(), exception);
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load failed " + exception.getMessage());
			} else
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load failed, no exception msg");
		}
		// Reached from the null-link and exception paths; both end with an empty link for the same
		// clip id.
		owner.adapter.setData(new CardLink(owner.cardParams.clipId));
	}

	@Override
	public void onCancelled() {
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
				"load cancelled");
	}

	@Override
	public void onPreLoad(final CardDataLoader.CardLinkProgress progress) {
		// Only the adapter indicator is shown here; onLoaded and onCancelled hide both it and the
		// host's.
		owner.adapter.showLoading();
	}
}
