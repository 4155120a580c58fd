/*
 * A list adapter for a user's mixed feed items that builds a PostViewHolder for each inflated row.
 * The base adapter receives the layout, list, empty view, binder and load-more listener. This
 * class only adds holder creation, looking up each child view by id once so the binder can fill
 * them without further lookups.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Adapter of the posts list; each row view gets a PostViewHolder of the activity.
 */
class PostsAdapter extends BaseListAdapter<MixFeedItemBvo> {

    /**
     * Needed because PostViewHolder is an inner class of the activity and can only be created
     * through an activity instance.
     */
    final OtherProfilePostsActivity activity;

    PostsAdapter(OtherProfilePostsActivity activity, Activity context, int layoutId, LoadMoreListView listView, View emptyView,
                 ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener more) {
        super(context, layoutId, listView, emptyView, itemBinder, more);
        this.activity = activity;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // PostsClickListener reads this holder back with view.getTag, so the row must carry it as
        // its tag before it is bound.
        OtherProfilePostsActivity.PostViewHolder vh = activity.new PostViewHolder();
        vh.titleView = (TextView) view.findViewById(R.id.tv_ilha_article_title);
        vh.authorView = (TextView) view.findViewById(R.id.tv_ilha_article_from);
        vh.timeView = (TextView) view.findViewById(R.id.tv_ilha_createTime);
        vh.summaryView = (TextView) view.findViewById(R.id.tv_ilha_article_content);
        vh.coverLayout = (FrameLayout) view.findViewById(R.id.fl_ilha_pic);
        vh.coverImageView = (ImageView) view.findViewById(R.id.iv_ilha_pics);
        vh.actionLayout = (LinearLayout) view.findViewById(R.id.ll_ilha_ding);
        vh.footerLayout = (LinearLayout) view.findViewById(R.id.ll_ilha_parent);
        vh.tagView = (TextView) view.findViewById(R.id.tv_ilha_member_status);
        // dingCountView carries the pin or unpin label that PostsClickListener sets, not a number.
        vh.dingCountView = (TextView) view.findViewById(R.id.tv_ilha_member_ding);
        vh.viewCountView = (TextView) view.findViewById(R.id.tv_ilha_view_count);
        vh.likeCountView = (TextView) view.findViewById(R.id.tv_ilha_like_count);
        vh.commentCountView = (TextView) view.findViewById(R.id.tv_ilha_comment_count);
        return vh;
    }
}
