/*
 * HTTP callback for the next-article lookup started by LocationCard.loadNext. A valid next item id
 * either opens that article, when autoOpen is set, or reveals the card's address button. An empty
 * or "-1" id, or a missing payload, switches the card to status 2. A failed request only
 * re-enables the two controls that the click listeners disable.
 */
package com.dormevio.zhiyue.android.view.location;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.GotoArticleExtra;
import com.dormevio.zhiyue.android.api.model.meta.GotoNextDataMeta;
import com.dormevio.zhiyue.android.api.model.meta.GotoNextMeta;
import com.dormevio.zhiyue.android.utils.ArticleOpener;

import java.io.IOException;

class GotoNextCallback extends com.okhttplib.callback.CallbackOk<GotoNextMeta> {

	final LocationCard locationCard;
	final boolean autoOpen;

	GotoNextCallback(LocationCard locationCard, boolean autoOpen) {
		this.locationCard = locationCard;
		this.autoOpen = autoOpen;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo build) throws IOException {
		super.onResponse(build);
		if (build.isSuccessful()) {
			GotoNextMeta data = (GotoNextMeta) build.getData();
			if (data != null) {
				GotoNextDataMeta gotoNextDataMeta = data.getData();
				if (gotoNextDataMeta != null) {
					String nextItemId = gotoNextDataMeta.getItemId();
					String next = gotoNextDataMeta.getNext();
					// For example, an item id of "-1" or "" leads to the no-next status, while an
					// id such as "123" continues.
					if (TextUtils.isEmpty(nextItemId) || "-1".equals(nextItemId)) {
						locationCard.setStatus(2);
					} else {
						if (autoOpen) {
							GotoArticleExtra gotoArticleExtra = new GotoArticleExtra();
							// A next value of "-1" makes hasMore false; any other value, null
							// included, gives true.
							gotoArticleExtra.setHasMore(!"-1".equals(next));
							gotoArticleExtra.setShowNext(true);
							ArticleOpener articleOpener = new ArticleOpener(locationCard.activity, new ArticleOpenCallback(GotoNextCallback.this), locationCard.mixFeedItemBvo, gotoArticleExtra);
							articleOpener.gotoArticleById(nextItemId);
						} else {
							// With autoOpen false, as in the status 0 lookup, a next article only
							// makes the address button visible.
							locationCard.mineAddressButton.setVisibility(View.VISIBLE);
						}
					}
				} else {
					locationCard.setStatus(2);
				}
			} else {
				locationCard.setStatus(2);
			}
		} else {
			// This restores the clickability that NextArticleClickListener and
			// UpdateAreaClickListener turned off, so the user can tap again.
			locationCard.nextLayout.setClickable(true);
			locationCard.mineAddressButton.setClickable(true);
		}
	}

	@Override
	public Class<GotoNextMeta> parserResultBean() {
		return GotoNextMeta.class;
	}
}
