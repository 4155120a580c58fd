/*
 * Shows each music item as a 70dp square text cell, with its download state appended to the name,
 * and highlights selected items. Taps go to OnMusicSelectListener as a select or a download
 * request. Position 0 is always labelled as no music and can always be selected, whatever its
 * state. setData replaces the list and addData appends to it, and both refresh every row.
 */
package com.wellatro.yac.ftvideoclip.videoedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.yac.ftvideoclip.videoedit.model.BackgroundMusicItem;
import com.wellatro.yac.ftvideoclip.videoedit.model.DownloadState;
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Background music list. Item 0 is "no music". Tapping a downloaded item selects it, tapping one
 * not yet downloaded asks for its download.
 */
public class BackgroundMusicAdapter extends RecyclerView.Adapter<BackgroundMusicAdapter.ViewHolder> {

    private final Context context;
    private final List<BackgroundMusicItem> items = new ArrayList<>();
    private OnMusicSelectListener listener;

    public BackgroundMusicAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BackgroundMusicItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<BackgroundMusicItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnMusicSelectListener(OnMusicSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int size = Utils.dip2px(context, 70);
        textView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BackgroundMusicItem item = items.get(position);
        TextView textView = (TextView) holder.itemView;
        String name = position == 0 ? "无音乐" : item.getName();
        // Position 0 never gets a suffix. A DOWNLOADING item gets the in-progress label. Any state
        // other than COMPLETE, such as NOT or an unknown value, gets the download label.
        if (position != 0 && item.getDownload_state() == DownloadState.DOWNLOADING.getValue()) {
            name += "\n下载中";
        } else if (position != 0 && item.getDownload_state() != DownloadState.COMPLETE.getValue()) {
            name += "\n下载";
        }
        textView.setText(name);
        // The highlight comes only from each item's own flag; the adapter clears no other item's
        // flag when one is selected.
        textView.setBackgroundColor(item.getSelected() ? Color.DKGRAY : Color.TRANSPARENT);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bound position, because the
                // holder may have moved since binding. NO_POSITION means the row is being removed.
                int pos = holder.getAdapterPosition();
                if (listener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int state = items.get(pos).getDownload_state();
                // A tap on a DOWNLOADING item, or on any state other than NOT and COMPLETE, does
                // nothing, so repeated taps don't request a second download.
                if (pos == 0 || state == DownloadState.COMPLETE.getValue()) {
                    listener.onMusicSelected(pos);
                } else if (state == DownloadState.NOT.getValue()) {
                    listener.onMusicDownload(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions are indexes into the combined list built by setData and addData, where 0 is the
     * no-music entry.
     */
    public interface OnMusicSelectListener {

        void onMusicSelected(int position);

        void onMusicDownload(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
