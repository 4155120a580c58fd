/*
 * Adapter for the recommended-article list. Its constructor adds the given header to the list's
 * refreshable view before the base adapter receives the list, and it passes null as the base
 * class's header argument. Each item's layout id comes from FeedItemActionHelper, and a new helper
 * tied to the activity builds the view holder for that layout.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Recommended articles below the published entry, which is the list's header. Layouts and holders
 * come from FeedItemActionHelper.
 */
class CarpoolArticleAdapter extends BaseListAdapter {
    final CarpoolRecommendActivity activity;

    CarpoolArticleAdapter(CarpoolRecommendActivity a, Activity c, LoadMoreListView lv, View headerView,
                          BaseListAdapter.LoadMoreListener listener, ListItemSupport.ItemBinder binder) {
        // addHeader runs as an argument expression because super(...) has to be the first
        // statement. This is how the header gets added before the base constructor runs.
        super(c, addHeader(lv, headerView), null, binder, listener);
        activity = a;
    }

    /** The header has to be in the list before the adapter is set. */
    private static LoadMoreListView addHeader(LoadMoreListView lv, View headerView) {
        lv.getRefreshableView().addHeaderView(headerView);
        return lv;
    }

    @Override
    protected int getItemLayout(Object item) {
        // Every non-null item must be a MixFeedItemBvo or the cast throws ClassCastException; a
        // null item gets the invalid-item layout.
        MixFeedItemBvo article = (MixFeedItemBvo) item;
        return article != null ? FeedItemActionHelper.getLayoutId(article, true) : R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int layout) {
        return new FeedItemActionHelper(activity).createViewHolder(view, layout);
    }
}
