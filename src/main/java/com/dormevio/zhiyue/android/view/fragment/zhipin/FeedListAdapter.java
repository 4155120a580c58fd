/*
 * List adapter for the fragment's feed. It installs the given header view as the first row and
 * picks each row's layout from its item. FeedItemActionHelper supplies both the layout id and the
 * matching view holder, and load-more requests go to the listener passed to the superclass.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class FeedListAdapter extends BaseListAdapter {
    final ZhipinJobResumeFragment outer;

    FeedListAdapter(ZhipinJobResumeFragment zhipinJobResumeFragment,
                    final Activity activity, final LoadMoreListView loadMoreListView, final View view, final ListItemSupport.ItemBinder itemBinder,
                    final BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(activity, loadMoreListView, null, itemBinder, loadMoreListener);
        // the job home's header (tabs, menus, hot types) is the list's first row
        setHeaderView(view);
        this.outer = zhipinJobResumeFragment;
    }

    @Override
    protected int getItemLayout(final Object item) {
        return this.layoutForItem((MixFeedItemBvo) item);
    }

    /**
     * A null item falls back to the invalid-item layout without asking the helper; a non-null item
     * asks the helper with its boolean flag set to true.
     */
    protected int layoutForItem(final MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo != null) {
            return FeedItemActionHelper.getLayoutId(mixFeedItemBvo, true);
        }
        return R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(final View view, final int viewType) {
        // Each holder comes from a new helper bound to the fragment's activity. It is keyed by the
        // view type that follows from the layouts chosen above.
        return new FeedItemActionHelper(this.outer.getActivity()).createViewHolder(view, viewType);
    }
}
