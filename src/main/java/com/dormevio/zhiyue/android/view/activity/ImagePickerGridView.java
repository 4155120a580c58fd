/*
 * Drives a fixed-size GridView of upload images on top of BaseImageUploadController. The base
 * controller owns the image data (postShows, selectedImageInfos, picker); refreshLayout, which
 * also runs after each onDataChanged, hands postShows to ImageGridAdapter, and the adapter renders
 * exactly maxSize cells. Filled cells get an ImageItemClickListener for deletion. The remaining
 * cells are placeholders whose listeners open ImageSourceDialog unless the maxSize limit has been
 * reached, and removals report back through removeListener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.List;

public class ImagePickerGridView extends BaseImageUploadController {
    /**
     * Sets the grid's cell count and the selection limit that the placeholder click listeners
     * check.
     */
    int maxSize;
    boolean multiSelect;
    GridView gridView;
    /**
     * Notified by ImageDeleteCallback after an image is removed; may be null.
     */
    ImageRemovedListener removeListener;
    /**
     * Told on each getView call whether an empty grid or filled cells are being drawn; when null,
     * no notifications are sent.
     */
    private ImageGridCallback gridListener;
    ImageGridAdapter imageAdapter;
    ImageSourceDialog sourceDialog;
    int imageWidth;
    int imageHeight;
    Activity activity;
    /**
     * The two choices offered by the pick dialog, passed unchanged to showPickDialog.
     */
    CharSequence[] sourceOptions = new CharSequence[]{"\u62cd\u6444", "\u4ece\u76f8\u518c\u4e2d\u9009"};

    public interface ImageGridCallback {
        void onItemsVisible();
        void onEmptyGridShown();
    }

    public ImagePickerGridView(Activity activity,
            GridView listView,
            final int maxSize,
            int imageWidth,
            int maxHeight,
            Boolean multiSelect,
            int intentWidth,
            int maxWidth,
            boolean compressImg) {
        // The base controller also receives a value of 60dp converted to pixels for this display.
        super(activity, ((ZhiyueApplication) activity.getApplication()).getSystemManagers(), multiSelect, maxSize, imageWidth,
                maxHeight, DisplayUtils.dp2px(activity, 60f), intentWidth, maxWidth, compressImg);
        this.gridView = listView;
        this.maxSize = maxSize;
        this.multiSelect = multiSelect.booleanValue();
        this.activity = activity;
        this.imageHeight = maxHeight;
        this.imageWidth = imageWidth;
        this.imageAdapter = new ImageGridAdapter(activity);
        // The source dialog shares the picker field inherited from the base controller.
        this.sourceDialog = new ImageSourceDialog(activity, this.picker);
        // The grid shows nothing until refreshLayout supplies the list.
        listView.setAdapter(this.imageAdapter);
    }

    @Override
    public void refreshLayout() {
        // setList ignores null, so the grid keeps its previous list, or its placeholders, until
        // the base controller supplies a list.
        this.imageAdapter.setList(this.postShows);
    }

    @Override
    public void onDataChanged(boolean shouldCheckExpiration) {
        // The base controller updates its data first, so refreshLayout sees the new postShows.
        super.onDataChanged(shouldCheckExpiration);
        refreshLayout();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }

    class ImageGridAdapter extends BaseAdapter {
        // enclosing grid, reached by the package-level click listeners
        final ImagePickerGridView outer = ImagePickerGridView.this;
        List<ImagePostShow> imageList;
        Activity activity;

        public ImageGridAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Stores the caller's list itself rather than a copy, so removals made through imageList
         * also change the list that was passed in.
         */
        public void setList(List<ImagePostShow> imageList) {
            if (imageList != null) {
                this.imageList = imageList;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Always maxSize cells, whatever the list length; cells past the end of the list
            // become placeholders.
            return ImagePickerGridView.this.maxSize;
        }

        @Override
        public Object getItem(int position) {
            // Positions past the end of the list map to null, matching the placeholder cells.
            return position >= this.imageList.size() ? null : this.imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv;
            // With no images, every cell is a placeholder wired to ImageSourceClickListener, and
            // the empty-grid callback fires once for each cell drawn.
            if (this.imageList == null || this.imageList.size() == 0) {
                iv = createCellImageView();
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iv.setBackgroundResource(R.drawable.shape_img_upload_default);
                // Only the cell whose position is one less than the inherited position field gets
                // the add icon; the other placeholders show just the background.
                if (position == ImagePickerGridView.this.position - 1) {
                    iv.setImageResource(R.drawable.meet_addpicture3x);
                }
                iv.setOnClickListener(new ImageSourceClickListener(this));
                if (ImagePickerGridView.this.gridListener != null) {
                    ImagePickerGridView.this.gridListener.onEmptyGridShown();
                }
            } else {
                if (ImagePickerGridView.this.gridListener != null) {
                    ImagePickerGridView.this.gridListener.onItemsVisible();
                }
                // Example: maxSize 9 with 3 images draws cells 0 to 2 from the list and cells 3 to
                // 8 as placeholders with ImagePickerGridAddClickListener.
                if (position >= this.imageList.size()) {
                    iv = createCellImageView();
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setBackgroundResource(R.drawable.shape_img_upload_default);
                    if (position == ImagePickerGridView.this.position - 1) {
                        iv.setImageResource(R.drawable.meet_addpicture3x);
                    }
                    iv.setOnClickListener(new ImagePickerGridAddClickListener(this));
                } else {
                    // Uses the ImageView owned by the ImagePostShow instead of convertView, so
                    // each entry supplies its own view.
                    iv = this.imageList.get(position).getImageView();
                    iv.setOnClickListener(new ImageItemClickListener(this, position));
                }
            }
            return iv;
        }
    }

    public interface ImageRemovedListener {
        void onImageRemoved();
    }
}
