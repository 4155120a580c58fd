/*
 * Feeds a mixed list of MixFeedItemBvo to a ListView. Items typed "resume" get a received-resume
 * row, "job" items get a job row, and anything else, including null items, gets an invalid-item
 * row. getView picks the type, inflates a row with its holder stored as the tag when no reusable
 * row exists, then marks the item with its position and a "profile" origin before handing it to
 * the holder. The list passed to the constructor is kept by reference and changed in place by
 * setData, appendData and clearData, each of which refreshes the view through the video-releasing
 * notify.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.navigation.JobItemHolder;
import com.dormevio.zhiyue.android.view.navigation.ReceivedResumeViewHolder;

import java.util.List;

public class MixFeedAdapter extends BaseAdapter {

    Activity activity;
    List<MixFeedItemBvo> data;
    private final LayoutInflater inflater;

    public MixFeedAdapter(Activity activity, List<MixFeedItemBvo> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and items with a null or unknown type both end up as -1, which selects the
        // invalid layout.
        String type = null;
        if (data.get(position) == null) {
            type = null;
        } else {
            type = data.get(position).getType();
        }
        if (StringUtils.equals(type, "resume")) {
            return 1;
        } else if (StringUtils.equals(type, "job")) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A row whose tag is null, which the invalid layout always has, is inflated again on every
        // call instead of being reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = createItemView(viewType);
        }
        ItemHolder viewHolder = (ItemHolder) convertView.getTag();
        // A null holder marks the invalid row, which is returned without binding any item.
        if (viewHolder != null) {
            MixFeedItemBvo item = data.get(position);
            // Each bind overwrites the item's position, origin and profile flag, so these fields
            // reflect the most recent row that displayed it.
            item.setPostion(position);
            item.setFrom("profile");
            item.isFromProfile = true;
            viewHolder.onUserAction(activity, null);
            viewHolder.onFeedItemAction(activity, item, null);
        }
        return convertView;
    }

    private View createItemView(int viewType) {
        ListItemSupport.BaseViewHolder viewHolder;
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.layout_received_resume_list_item, null);
                viewHolder = new ReceivedResumeViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.layout_job_list_item, null);
                viewHolder = new JobItemHolder(view);
                break;
            case -1:
                view = inflater.inflate(R.layout.feed_item_invalid, null);
                viewHolder = null;
                break;
            default:
                viewHolder = null;
                break;
        }
        // getView reads back the holder stored here as the tag; for the invalid layout that holder
        // is null.
        view.setTag(viewHolder);
        return view;
    }

    public void setData(List<MixFeedItemBvo> data) {
        // A null list leaves the current data untouched rather than clearing it.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<MixFeedItemBvo> getData() {
        return data;
    }


    public void appendData(List<MixFeedItemBvo> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // All videos are released before the list redraws, so playback does not stay attached to
        // rows that are about to be rebound to other items.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
