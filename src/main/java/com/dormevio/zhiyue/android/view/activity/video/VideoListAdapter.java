/*
 * Pages a list of feed items through a RecyclerView, one full-screen VideoDetailView per item.
 * setData replaces the list wholesale and redraws everything. The comment panel and
 * auto-completion listener held here are applied to a page every time it binds.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * One full-screen VideoDetailView per video item; every page reports to the same comment panel
 * and the same "video ended" listener.
 */
class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoPageHolder> {

    final VideoListShowActivity activity;
    final List<MixFeedItemBvo> items = new ArrayList<>();
    CommentPanel videoAct;
    Jzvd.OnAutoCompletionListener autoCompletionListener;

    VideoListAdapter(VideoListShowActivity activity) {
        this.activity = activity;
    }

    /**
     * Items are copied into this adapter's own list; null leaves it empty.
     */
    void setData(List<MixFeedItemBvo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setVideoAct(CommentPanel videoAct) {
        this.videoAct = videoAct;
    }

    void setAutoCompletionListener(Jzvd.OnAutoCompletionListener listener) {
        this.autoCompletionListener = listener;
    }

    @Override
    public VideoPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each page fills the RecyclerView, so one video shows at a time.
        VideoDetailView view = new VideoDetailView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VideoPageHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoPageHolder holder, int position) {
        // These are re-applied on every bind because holders are recycled across positions. A
        // setter called later reaches only pages bound after it.
        holder.detailView.setVideoAct(videoAct);
        holder.detailView.setAutoOnCompletionListener(autoCompletionListener);
        holder.detailView.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VideoPageHolder extends RecyclerView.ViewHolder {
        final VideoDetailView detailView;

        VideoPageHolder(VideoDetailView detailView) {
            super(detailView);
            this.detailView = detailView;
        }
    }
}
