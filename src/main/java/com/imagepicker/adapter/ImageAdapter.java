/*
 * Lays out the picker grid. When showCamera is set, position 0 is a camera tile and every item
 * sits one position later. Each cell is built in code: a square image, a check icon at the top end
 * and a text. The text is the "拍摄" label on the camera tile and a video's length on items. Taps go
 * to one listener: the camera tile, an item with its list index, or a check with its item. Check
 * icons are drawn from the SelectionManager singleton on each bind.
 */
package com.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.manager.ImageLoaderProvider;
import com.imagepicker.manager.SelectionManager;
import com.imagepicker.utils.DensityUtil;
import com.imagepicker.view.SquareImageView;

import java.util.List;
import java.util.Locale;

/**
 * The picker's grid: a camera tile first when showCamera, then the items with a check box each
 * (and the length of a video).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * View types for the camera tile and for items.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    /**
     * The caller's list, held by reference, so the caller fills it in place and notifies.
     */
    private final List<ImageItem> images;
    private final boolean showCamera;
    private OnImageClickListener listener;

    /**
     * showCamera is fixed for the adapter's life, so the position shift stays the same.
     */
    public ImageAdapter(Context context, List<ImageItem> images, boolean showCamera) {
        this.context = context;
        this.images = images;
        this.showCamera = showCamera;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public ImageItem getItem(int position) {
        // With the camera tile shown, grid position 1 is list index 0.
        return images.get(showCamera ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only with showCamera, is the camera tile.
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(context);
        // A 1dp margin on every side gives the lines between cells.
        int margin = DensityUtil.dp2px(context, 1);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(params);
        // The square image gives each cell its height, since the cell wraps its content.
        SquareImageView image = new SquareImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView check = new ImageView(context);
        int padding = DensityUtil.dp2px(context, 6);
        check.setPadding(padding, padding, padding, padding);
        layout.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(padding, padding, padding, padding);
        // The only layout difference between the types: the text is centered on the camera tile
        // and at the bottom end on items.
        layout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, viewType == TYPE_CAMERA ? Gravity.CENTER : Gravity.BOTTOM | Gravity.END));
        return new ViewHolder(layout, image, check, text);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The camera tile has no check icon. Its text is the "拍摄" label in black, and a tap
            // asks the listener to shoot.
            holder.check.setVisibility(View.GONE);
            holder.text.setText("拍摄");
            holder.text.setTextColor(Color.BLACK);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });
            return;
        }
        // The item is captured here; the check tap uses it even if the list changes later.
        final ImageItem item = getItem(position);
        ImageLoaderProvider.getInstance().getLoader().display(holder.image, item.getPath());
        holder.check.setVisibility(View.VISIBLE);
        // The checked icon is drawn when the item's path is in the selection.
        holder.check.setImageResource(SelectionManager.getInstance().isSelected(item.getPath())
                ? R.drawable.imagepicker_icon_image_checked : R.drawable.imagepicker_icon_image_check);
        // The duration is rounded to the nearest second. For example, 65499 gives (65499 + 500) /
        // 1000 = 65 seconds, shown as "01:05".
        long seconds = (item.getDuration() + 500) / 1000;
        // A duration of zero or less, as for a still image, leaves the text empty.
        holder.text.setText(item.getDuration() > 0 ? String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60) : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter position at tap time, less the camera tile, gives the list
                    // index; with the camera, grid position 3 reports index 2.
                    listener.onImageClick(holder.getAdapterPosition() - (showCamera ? 1 : 0));
                }
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list size when the camera tile is shown; an empty list still shows the
        // camera tile.
        return images.size() + (showCamera ? 1 : 0);
    }

    /**
     * Receives every tap from the grid.
     */
    public interface OnImageClickListener {

        void onCameraClick();

        /**
         * index is the position in the image list, without the camera tile.
         */
        void onImageClick(int index);

        /**
         * item is the bound ImageItem, passed as it is, not by index.
         */
        void onCheckClick(ImageItem item);
    }

    /**
     * Holds the three child views of a cell, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final ImageView check;
        final TextView text;

        ViewHolder(View itemView, ImageView image, ImageView check, TextView text) {
            super(itemView);
            this.image = image;
            this.check = check;
            this.text = text;
        }
    }
}
