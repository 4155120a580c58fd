/*
 * Feeds the trim strip, where rows are only ever appended through addItemVideoInfo. Each cell is
 * an ImageView itemWidth px wide and 55dp high, and Glide loads the saved image file for it.
 */
package com.wellatro.yac.ftvideoclip.videoedit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatro.yac.ftvideoclip.videoedit.model.VideoEditInfo;
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The trim strip: one thumbnail of itemWidth px per extracted frame, in arrival order.
 */
public class VideoEditAdapter extends RecyclerView.Adapter<VideoEditAdapter.ViewHolder> {

    private final Context context;
    private final int itemWidth;
    private final List<VideoEditInfo> infos = new ArrayList<>();

    public VideoEditAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public void addItemVideoInfo(VideoEditInfo info) {
        infos.add(info);
        // Only the new last row is announced, so thumbnails already shown are not rebound.
        notifyItemInserted(infos.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The width is fixed by the caller, so the strip's full width is itemWidth times the
        // number of frames; for example, 10 frames of 60 px give 600 px.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, Utils.dip2px(context, 55)));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(new File(infos.get(position).path)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
