/*
 * List adapter for the topic feed. It picks each row's layout from its MixFeedItemBvo and builds
 * view holders through FeedItemActionHelper. The constructor arguments other than the controller
 * go straight to BaseListAdapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicMainListAdapter extends BaseListAdapter {

  final TopicMainActivityController controller;

  TopicMainListAdapter(
      TopicMainActivityController controller,
      Activity activity,
      LoadMoreListView listView,
      View headerArea,
      ListItemSupport.ItemBinder itemBinder,
      BaseListAdapter.LoadMoreListener loadMoreListener) {
    super(activity, listView, headerArea, itemBinder, loadMoreListener);
    this.controller = controller;
  }

  @Override
  protected int getItemLayout(Object item) {
    // Items must be MixFeedItemBvo or null; any other type throws ClassCastException here, while
    // null passes the cast.
    return getItemLayout((MixFeedItemBvo) item);
  }

  protected int getItemLayout(MixFeedItemBvo item) {
    // Null items get the invalid-item layout. For other items the helper chooses the layout, with
    // true as its second argument.
    if (item != null) {
      return FeedItemActionHelper.getLayoutId(item, true);
    } else {
      return R.layout.feed_item_invalid;
    }
  }

  @Override
  public ListItemSupport.BaseViewHolder createViewHolder(View view, int itemLayout) {
    // A new helper bound to the controller's activity is created for each view holder.
    FeedItemActionHelper feedItemActionHelper =
        new FeedItemActionHelper(controller.activity);
    return feedItemActionHelper.createViewHolder(view, itemLayout);
  }
}
