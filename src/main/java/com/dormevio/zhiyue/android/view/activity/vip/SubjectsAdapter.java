/*
 * Extends BaseListAdapter for OtherProfileSubjectsActivity's subjects list and passes the layout,
 * list view, empty view, row binder and load-more listener straight to the base class. Its one
 * override creates a SubjectViewHolder for a row view and fills its fields from the row layout's
 * ids. SubjectsClickListener.bindView then reads that holder from the view's tag to fill in each
 * row.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Adapter of the subjects list; each row view gets a SubjectViewHolder of the activity.
 */
class SubjectsAdapter extends BaseListAdapter<MixFeedItemBvo> {

    final OtherProfileSubjectsActivity activity;

    SubjectsAdapter(OtherProfileSubjectsActivity activity, Activity context, int layoutId, LoadMoreListView listView,
                    View emptyView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener more) {
        super(context, layoutId, listView, emptyView, itemBinder, more);
        this.activity = activity;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // SubjectViewHolder is an inner class of the activity, so it has to be created through an
        // activity instance.
        OtherProfileSubjectsActivity.SubjectViewHolder vh = activity.new SubjectViewHolder();
        vh.nameView = (TextView) view.findViewById(R.id.tv_ilt_name);
        vh.tagView = (TextView) view.findViewById(R.id.tv_ilt_tag);
        vh.titleView = (TextView) view.findViewById(R.id.tv_ilt_title);
        vh.timeView = (TextView) view.findViewById(R.id.tv_ilt_time);
        vh.descriptionView = (TextView) view.findViewById(R.id.tv_ilt_description);
        vh.countView = (TextView) view.findViewById(R.id.tv_ilt_count);
        // Both the frame and the image inside it are kept: the binder hides the frame when a
        // subject has no image and loads into the image when it has one.
        vh.imageLayout = (FrameLayout) view.findViewById(R.id.fl_ilt_image);
        vh.imageView = (ImageView) view.findViewById(R.id.iv_ilt_image);
        return vh;
    }
}
