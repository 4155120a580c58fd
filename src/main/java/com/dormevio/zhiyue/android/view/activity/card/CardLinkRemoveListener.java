/*
 * When a card link item is disliked, removes it from the adapter's card link and refreshes the
 * list so the row disappears.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;

class CardLinkRemoveListener implements FeedItemActionHelper.DislikeListener {
    final ClipListAdapter adapter;

    CardLinkRemoveListener(ClipListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDislike(MixFeedItemBvo bvo) {
        adapter.atomList.getCardLink().removeAtom(bvo);
        adapter.notifyDataSetChanged();
    }

}
