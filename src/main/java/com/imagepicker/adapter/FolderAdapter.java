/*
 * Lists the folders for the folder popup, building each row in code: a square cover and the name
 * with its item count. A tap on a row reports its current position to the listener. The list is
 * held by reference, so changes to it show after a notify.
 */
package com.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.imagepicker.bean.FolderItem;
import com.imagepicker.manager.ImageLoaderProvider;
import com.imagepicker.utils.DensityUtil;

import java.util.List;

/**
 * Folder list of the folder popup: cover, name and item count of each folder.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    private final Context context;
    private final List<FolderItem> folders;
    private OnItemClickListener listener;

    public FolderAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // The cover is 60dp square; the other sizes are derived from it.
        int size = DensityUtil.dp2px(context, 60);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        // A quarter of the cover size, 15dp, separates the name from the cover.
        name.setPadding(size / 4, 0, 0, 0);
        layout.addView(cover, new LinearLayout.LayoutParams(size, size));
        layout.addView(name);
        // Each row is a quarter taller than the cover: 60dp + 15dp = 75dp.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + size / 4));
        return new ViewHolder(layout, cover, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        // Shows the name and the folder's item count, for example "All(12)".
        holder.name.setText(folder.getName() + "(" + folder.getImages().size() + ")");
        // A folder without a cover loads no image.
        if (folder.getCover() != null) {
            ImageLoaderProvider.getInstance().getLoader().display(holder.cover, folder.getCover().getPath());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so moved
                // rows report their current index. A row that is no longer in the adapter
                // (NO_POSITION) is ignored.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onFolderClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Receives the tapped row's index in the folder list.
     */
    public interface OnItemClickListener {

        void onFolderClick(int position);
    }

    /**
     * Holds the cover and the name, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView cover;
        final TextView name;

        ViewHolder(View itemView, ImageView cover, TextView name) {
            super(itemView);
            this.cover = cover;
            this.name = name;
        }
    }
}
