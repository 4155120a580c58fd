/*
 * Binds one topic feed item to its row, after first stamping the item with controller state: the
 * clip id and sort for subject articles, the ding-sort flag, the row position, a "hot" source, and
 * any cached follow state of the author. It then builds a FeedItemActionHelper for the
 * controller's activity, attaches the controller and the dislike callback as listeners, and lets
 * the helper fill the row using the shared paging settings.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class TopicItemClickHandler extends BaseFeedItemHolder<MixFeedItemBvo> {

	final FeedItemActionHelper.DislikeListener callback;
	final TopicMainNewActivityController owner;

	TopicItemClickHandler(TopicMainNewActivityController owner,
			FeedItemActionHelper.DislikeListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void bindView(View v, MixFeedItemBvo item, ListItemSupport.ItemPosition itemPosition) {
		// Null items are skipped entirely, so the recycled row keeps its old content.
		if (item == null)
			return;

		if (item != null && item.getType().equals("subjectArticle")) {
			item.getSubject().setClipId(owner.clipId);
			item.getSubject().setSort(owner.sort);
		}

		item.setShowComment(true);
		item.setCommitArticle(true);
		// The shared paging settings are created lazily on the first bind and reused by every
		// later row; only the sort is refreshed on each bind.
		if (owner.pagingCallback == null) {
			owner.pagingCallback = new FeedItemActionHelper.FeedItemSettings();
			owner.pagingCallback.setEnabled(true);
		}
		owner.pagingCallback.setSort(owner.sort);
		if (owner.isDingSort) {
			item.isFromDing = true;
		} else {
			item.isFromDing = false;
		}
		// Rows without a position are recorded as position 0.
		item.setPostion(itemPosition != null ? itemPosition.getPosition() : 0);
		item.setFrom("hot");
		if (item.getSubject() != null) {
			ArticleBvo articleBvo = item.getSubject().getArticleBvo();
			if (articleBvo != null && articleBvo.getCreator() != null) {
				String userId = articleBvo.getCreator().getUserId();
				String isFollow = owner.followStates.get(userId);
				// A cached follow state overrides the value from the server; it must be a numeric
				// string, because Integer.parseInt throws otherwise.
				if (StringUtils.hasContent(isFollow)) {
					articleBvo.getCreator().setFollowing(
							Integer.parseInt(isFollow));
				}
			}
		}
		FeedItemActionHelper feedItemActionHelper = new FeedItemActionHelper(
				owner.activity);
		feedItemActionHelper.bindListeners(v, owner, owner).bindDislikeListener(v, callback)
				.bindItem(v, item, itemPosition, owner.pagingCallback);
	}

}
