/*
 * Shows at most three viewer avatars followed by one trailing "more" cell in a RecyclerView.
 * getItemCount, getItemViewType and onBindViewHolder all treat the last position as the more cell,
 * which keeps the avatar rows and cell types in step. setData swaps in a new list and refreshes
 * everything.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;

import java.util.List;

public class LiveViewerAdapter extends RecyclerView.Adapter<LiveViewerAdapter.LiveViewerViewHolder> {

    private List<EnterRoomModel.LiveUserInfo> data;

    public LiveViewerAdapter(List<EnterRoomModel.LiveUserInfo> data) {
        this.data = data;
    }

    @Override
    public LiveViewerViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == 1) {
            return new LiveViewerMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_viewer_more, null));
        }
        return new LiveViewerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_viewer, null));
    }

    @Override
    public void onBindViewHolder(LiveViewerViewHolder viewHolder, int position) {
        // The last position is the more cell, which has no data entry to bind. Avatars without a
        // head image URL fall back to the default drawable.
        if (position != getItemCount() - 1) {
            EnterRoomModel.LiveUserInfo model = data.get(position);
            if (!TextUtils.isEmpty(model.headImg)) {
                ImageLoader.getInstance().displayImageUri(viewHolder.img, Uri.parse(model.headImg), ImageLoader.getAvatarV1Options());
            } else {
                viewHolder.img.setImageResource(R.drawable.default_avatar_ios7);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Caps avatars at three and adds one for the more cell: 5 viewers give 4 items, 2 viewers give
     * 3, and null data gives 1.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (data == null) {
            count = 0;
        } else {
            count = data.size() > 3 ? 3 : data.size();
        }
        return ++count;
    }

    public void setData(List<EnterRoomModel.LiveUserInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public static class LiveViewerViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        /**
         * img is set only when the inflated root view is itself an ImageView, which avatar binding
         * relies on.
         */
        public LiveViewerViewHolder(View v) {
            super(v);
            if (v instanceof ImageView) {
                this.img = (ImageView) v;
            }

        }
    }


    public static class LiveViewerMoreViewHolder extends LiveViewerViewHolder {

        public LiveViewerMoreViewHolder(View v) {
            super(v);
        }

    }


}
