/*
 * Row holders for the profile comments list: each new row view gets a CommentViewHolder with its
 * child views looked up once. Loading and binding come from the binder and load-more listener
 * passed to the BaseListAdapter constructor.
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
 * Adapter of the comments list; each row view gets a CommentViewHolder of the activity.
 */
class CommentsAdapter extends BaseListAdapter<MixFeedItemBvo> {

    final OtherProfileCommentsActivity activity;

    CommentsAdapter(OtherProfileCommentsActivity activity, Activity context, int layoutId, LoadMoreListView listView,
                    View emptyView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener more) {
        super(context, layoutId, listView, emptyView, itemBinder, more);
        this.activity = activity;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // CommentViewHolder is an inner class of the activity, so it is created through the
        // activity instance.
        OtherProfileCommentsActivity.CommentViewHolder vh = activity.new CommentViewHolder();
        // CommentsClickListener.bindView later reads a holder of this type from the row's tag and
        // fills these views.
        vh.avatarView = (ImageView) view.findViewById(R.id.iv_ilcz_avatar);
        vh.titleView = (TextView) view.findViewById(R.id.tv_ilcz_title);
        vh.timeView = (TextView) view.findViewById(R.id.tv_ilcz_time);
        vh.contentView = (TextView) view.findViewById(R.id.tv_ilcz_content);
        vh.replyLayout = (FrameLayout) view.findViewById(R.id.fl_ilcz_reply);
        vh.replyCountView = (TextView) view.findViewById(R.id.tv_ilcz_reply_count);
        vh.likeLayout = (LinearLayout) view.findViewById(R.id.ll_ilcz_like);
        vh.likeIconView = (ImageView) view.findViewById(R.id.iv_ilcz_like);
        vh.likeCountView = (TextView) view.findViewById(R.id.tv_ilcz_like_count);
        return vh;
    }
}
