/*
 * Removes a disliked feed item by dropping it from the adapter's card link and refreshing the list
 * at once. It then sends the item's dynamic kid to the server through the API client, and
 * RemoveAtomResponse receives the reply.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;

class RemoveAtomCallback implements FeedItemActionHelper.FeedRemoveCallback {

	final ClipListAdapter adapter;

	RemoveAtomCallback(ClipListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onRemove(MixFeedItemBvo mixFeedItemBvo) {
		adapter.atomList.getCardLink().removeAtom(mixFeedItemBvo);
		adapter.notifyDataSetChanged();

		ZhiyueApplication app = ZhiyueApplication.getInstance();
		app.getZhiyueApiClient().userkillNewFeed( this, mixFeedItemBvo.getDynamic().getKid(), new RemoveAtomResponse(this));
	}

}
