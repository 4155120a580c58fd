/*
 * Shows the images chosen for upload in a GridView, followed by an add cell that shows the count
 * against the limit. ImageGridView extends the upload controller: whenever its data changes, it
 * passes the controller's postShows list to the inner ImageListAdapter. That adapter builds one
 * cell per image, plus an add cell until maxSize is reached. Click listeners in other classes
 * reach back to the grid through the adapter's imageGridView field. gridListener is told whether
 * any images exist each time a cell is built.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.List;

public class ImageGridView extends BaseImageUploadController {
    /**
     * Called from getView for every cell built, so it can fire many times in one layout pass. A
     * null value means nobody is told.
     */
    private GridImageListener gridListener;
    GridView gridView;
    private LayoutInflater inflater;
    /**
     * Caps both the number of cells getCount reports and the selection size that
     * ImageGridAddClickListener accepts.
     */
    int maxSize;
    boolean makeThumbnail;
    Activity activity;
    /**
     * imageWidth and imageHeight size the root of each add cell inflated by createAddItemView.
     */
    int imageWidth;
    int imageHeight;
    PickerRequestListener pickerListener;
    /**
     * The source labels passed to the picker dialog when the add cell is tapped.
     */
    CharSequence[] choiceItems = {"拍摄", "从相册中选"};
    ImageListAdapter imageAdapter;
    /**
     * Built on the picker inherited from the base controller. The add-cell click listeners open
     * the dialog through this field.
     */
    ImageSourceDialog uploadHelper;

    public interface GridImageListener {
        void onHasImages();

        void onNoImages();
    }

    public interface PickerRequestListener {
        void onImagesChanged();
    }

    class ImageListAdapter extends BaseAdapter {
        // lets click listeners declared in other files reach the owning grid
        final ImageGridView imageGridView = ImageGridView.this;
        /**
         * The activity the click listeners use, for example to show toasts.
         */
        Activity activity;
        /**
         * Stays null until setList receives a non-null list. getCount and getView both treat null
         * as "no images".
         */
        List<ImagePostShow> imageList;

        public void setList(List<ImagePostShow> list) {
            // A null list is ignored, so the adapter keeps its previous list and is not redrawn.
            if (list != null) {
                this.imageList = list;
                notifyDataSetChanged();
            }
        }

        public ImageListAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            if (this.imageList == null) {
                return 1;
            }
            if (this.imageList.size() == 1) {
                ImagePostShow imagePostShow = this.imageList.get(0);
                // A lone video entry fills the grid, so no add cell follows it.
                if (imagePostShow != null && ImageDraftImpl.TYPE.VIDEO == imagePostShow.getImageDraft().getType()) {
                    return 1;
                }
            }
            if (this.imageList.size() >= ImageGridView.this.maxSize) {
                return ImageGridView.this.maxSize;
            }
            return this.imageList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return this.imageList.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            if (this.imageList != null && this.imageList.size() != 0) {
                if (ImageGridView.this.gridListener != null) {
                    ImageGridView.this.gridListener.onHasImages();
                }
                // The index equal to the list size is the trailing add cell. getCount only reaches
                // it while the list is below maxSize and is not a single video.
                if (i == this.imageList.size()) {
                    itemView = ImageGridView.this.createAddItemView();
                    ((TextView) itemView.findViewById(R.id.ngiudi_num)).setText(this.imageList.size() + "/" + ImageGridView.this.maxSize);
                    itemView.setOnClickListener(new ImageGridAddMoreClickListener(this));
                } else {
                    View imageView = this.imageList.get(i).getImageView();
                    // Each image cell gets a listener bound to its own position.
                    imageView.setOnClickListener(new ImageDeleteClickListener(this, i));
                    itemView = imageView;
                }
            } else {
                // For an empty or null list, getCount asks for a single cell, so position 0
                // becomes the add cell. Any other position would get null.
                if (i == 0) {
                    itemView = ImageGridView.this.createAddItemView();
                    ((TextView) itemView.findViewById(R.id.ngiudi_num)).setText("0/" + ImageGridView.this.maxSize);
                    // The empty grid's add cell uses ImageGridAddClickListener, which checks the
                    // limit first. The trailing add cell in a non-empty grid uses
                    // ImageGridAddMoreClickListener.
                    itemView.setOnClickListener(new ImageGridAddClickListener(this));
                } else {
                    itemView = null;
                }
                if (ImageGridView.this.gridListener != null) {
                    ImageGridView.this.gridListener.onNoImages();
                }
            }
            return itemView;
        }
    }

    public View createAddItemView() {
        // Inflated without a parent. Its root then gets explicit FrameLayout params so each add
        // cell matches the configured image size.
        View inflate = this.inflater.inflate(R.layout.new_grid_img_upload_default_item, (ViewGroup) null);
        inflate.findViewById(R.id.ngiudi_root).setLayoutParams(new FrameLayout.LayoutParams(this.imageWidth, this.imageHeight));
        return inflate;
    }

    public ImageGridView(Activity activity, GridView gridView, int max, int width, int height, Boolean thumbnail, int quality, int sizeLimit) {
        // The 60 dp value is converted to pixels for the current screen before it is passed to the
        // base controller.
        super(activity, ((ZhiyueApplication) activity.getApplication()).getSystemManagers(), thumbnail.booleanValue(), max, width, height, DisplayUtils.dp2px(activity, 60.0f), quality, sizeLimit);
        this.gridView = gridView;
        this.maxSize = max;
        this.makeThumbnail = thumbnail.booleanValue();
        this.activity = activity;
        this.imageHeight = height;
        this.imageWidth = width;
        this.imageAdapter = new ImageListAdapter(activity);
        // picker is inherited from the base class and is read here after the super constructor has
        // run.
        this.uploadHelper = new ImageSourceDialog(activity, this.picker);
        gridView.setAdapter(this.imageAdapter);
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void refreshLayout() {
        // Passes the controller's postShows to the adapter. A null postShows leaves the old list
        // on screen.
        this.imageAdapter.setList(this.postShows);
    }

    @Override
    public void onDataChanged(boolean success) {
        // The base class handles the change first, then the grid redraws from postShows.
        super.onDataChanged(success);
        refreshLayout();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}
