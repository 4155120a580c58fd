/*
 * Receives the result of a load-more request for a card frame and updates the loading flag, both
 * loading indicators, the card list and analytics. onPreLoad sets the shared loading flag and
 * shows the indicators. onLoaded and onCancelled both clear the flag and hide the indicators, so
 * the flag is false once a request ends either way. A successful link goes to the owner adapter's
 * updateData without scrolling. Null links and exceptions are only reported, and exceptions that
 * carry a message also show an error toast.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;

class MoreCardCallback implements CardDataLoader.CardLinkListener {

	final MainCardFrame owner;

	MoreCardCallback(MainCardFrame owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(final CardLink cardLink, final int req,
			final CachedLoader.LoadOptions loadOptions, final Exception exception) {
		// Cleared before any branch runs, the failure paths included.
		owner.loading.set(false);
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		if (exception == null) {
			Logger.debug("MainCardFrameEvent", "card get more, no exception");
			if (cardLink != null) {
				Logger.debug("MainCardFrameEvent", "card get more, hasMore = "
						+ !cardLink.noMore());
				Logger.debug("MainCardFrameEvent", "card get more, cardLink size = "
						+ cardLink.atomSize());
				// A req of zero or less skips the list update but still reports success.
				if (req > 0) {
					owner.adapter.updateData(cardLink, false);
				}
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load more success"); // 本次拉取结果，成功或加载完毕
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"success", loadOptions);
				return;
			} else {
				Logger.debug("MainCardFrameEvent", "card get more, cardLink null");
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load more unkwon error");
				AnalyticsReporter.reportQuery(owner.host.getContext(),
						"unkown error", loadOptions);
			}
		} else {
			Logger.debug("MainCardFrameEvent", "card get more, got exception");
			AnalyticsReporter.reportQuery(owner.host.getContext(),
					"exception", loadOptions);
			// An exception without a message gets no toast, only an analytics entry.
			if (StringUtils.hasContent(exception.getMessage())) {
				ToastUtils.showError(owner.host.getContext(), exception);
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load more failed " + exception.getMessage());
			} else
				AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
						"load more failed, no exception msg");
		}

	}

	@Override
	public void onCancelled() {
		owner.loading.set(false);
		owner.adapter.hideLoading();
		owner.host.hideLoading();
		AnalyticsReporter.reportFeedLoad(owner.host.getContext(),
				"load more cancelled");
	}

	@Override
	public void onPreLoad(final CardDataLoader.CardLinkProgress progress) {
		// Set before the indicators are shown; onLoaded and onCancelled clear it.
		owner.loading.set(true);
		owner.host.showLoading();
		owner.adapter.showLoading();
	}
	
}
