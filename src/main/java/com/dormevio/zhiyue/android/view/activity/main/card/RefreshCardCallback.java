/*
 * Handles a reload of a card frame's link. A successful load clears the clip's new tag, swaps the
 * link in through updateData with a jump to the first page, and reports success. It also notifies
 * the owner's listener when one is set. A null link or an exception is only reported, with an
 * error toast for exceptions that carry a message. The current list stays as it was, unlike the
 * first-load handler, which replaces it with an empty link.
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

class RefreshCardCallback implements CardDataLoader.CardLinkListener {

	final MainCardFrame owner;

	RefreshCardCallback(MainCardFrame owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(final CardLink cardLink, final int req,
			final CachedLoader.LoadOptions loadOptions, final Exception exception) {
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		Logger.debug("MainCardFrameEvent", "load new remote finished");
		if (exception == null) {
			if (cardLink != null) {
				ClipStateHelper.clearNewTag(owner.host.getContext(), owner.cardParams.clipId);

				// true asks for a jump to page 0 when the new link has atoms.
				owner.adapter.updateData(cardLink, true);
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"refresh success");
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"success", loadOptions);
				// The listener is optional and is told only after a successful update.
				if (owner.listener != null)
					owner.listener.onUpdate();
			} else {
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"refresh unkown error");
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"unkown error", loadOptions);
			}
		} else {
			AnalyticsReporter.reportQuery(owner.host.getContext(),
					"exception", loadOptions);
			// Without a message there is no toast, only the analytics entry.
			if (StringUtils.hasContent(exception.getMessage())) {
				ToastUtils.showError(owner.host.getContext(), exception);
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"refresh failed " + exception.getMessage());
			} else
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"refresh failed, no exception msg");
		}
	}

	@Override
	public void onCancelled() {
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		Logger.debug("MainCardFrameEvent", "load new remote cancelled");
		AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
				"refresh cancelled");
	}

	@Override
	public void onPreLoad(final CardDataLoader.CardLinkProgress progress) {
		Logger.debug("MainCardFrameEvent", "before load new remote");
		// Only the adapter indicator is shown here; both are hidden when the load ends or is
		// cancelled.
		owner.adapter.showLoading();
	}
}
