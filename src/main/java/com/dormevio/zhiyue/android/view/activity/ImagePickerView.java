/*
 * Manages a grid of picked images or videos on top of the upload controller's selection. Each data
 * change feeds the controller's post shows into an inner adapter. The grid draws one cell per show
 * plus a trailing add cell until maxSize is reached. Tapping the add cell opens the source dialog
 * after a size check, and the pick and remove listeners hear when the grid shows items, goes empty
 * or loses an image.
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
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;

import java.util.List;

public class ImagePickerView extends BaseImageUploadController {

    private PickListener pickListener;
    RemoveListener removeListener;

    CharSequence[] pickOptions = new CharSequence[]{"拍摄", "从相册中选"};

    /**
     * Upper bound on selected items; it limits both the pick dialog and the number of grid cells.
     */
    int maxSize;
    Activity activity;
    GridView gridView;
    ImageAdapter adapter;
    ImageSourceDialog sourceDialog;
    boolean allowVideo;

    int imageWidth;
    int imageHeight;
    ImageDraftImpl.TYPE type;

    /**
     * 设置图片选择的回调。
     */
    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * 设置图片删除的回调。
     */
    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Passes the limits and a 60dp value converted to pixels to the controller. No media type is
     * set here, so type stays null and the add cell uses the photo icon.
     */
    public ImagePickerView(Activity activity,
                           GridView gridView, int maxSize, int imageWidth, int imageHeight, Boolean allowVideo,
                           int maxWidth, int maxHeight) {
        super(activity, ((ZhiyueApplication) activity.getApplication()).getSystemManagers(), allowVideo,
                maxSize, imageWidth, imageHeight, DisplayUtils.dp2px(
                activity, 60.0F), maxWidth,
                maxHeight);

        this.gridView = gridView;
        this.maxSize = maxSize /** 数量限制 */
        ;
        this.allowVideo = allowVideo;
        this.activity = activity;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        adapter = new ImageAdapter(activity);
        // The dialog shares the controller's picker. The adapter is attached last, so the grid
        // first draws a single add cell.
        sourceDialog = new ImageSourceDialog(activity, picker);
        gridView.setAdapter(adapter);
    }

    public ImagePickerView(Activity activity, GridView gridView, int maxSize,
                           int imageWidth, int imageHeight, Boolean allowVideo, int maxWidth,
                           int maxHeight, ImageDraftImpl.TYPE type) {
        super(activity, ((ZhiyueApplication) activity.getApplication()).getSystemManagers(), allowVideo,
                maxSize, imageWidth, imageHeight, DisplayUtils.dp2px(
                activity, 60.0F), maxWidth,
                maxHeight, type == ImageDraftImpl.TYPE.VIDEO);
        this.type = type;

        this.gridView = gridView;
        this.maxSize = maxSize /** 数量限制 */
        ;
        this.allowVideo = allowVideo;
        this.activity = activity;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        adapter = new ImageAdapter(activity);
        sourceDialog = new ImageSourceDialog(activity, picker);
        gridView.setAdapter(adapter);
    }

    /**
     * Checks the limit before opening the source dialog. With maxSize 1 the toast mentions images
     * or videos, otherwise images only; for example, 3 selected of 3 just shows the toast.
     */
    public void openPicker() {

        // 验证图片数量
        if (selectedImageInfos.size() >= maxSize) {

            if (maxSize == 1)
                ToastUtils.showToast(activity, "图片或视频不能大于" + maxSize + "张");
            else
                ToastUtils.showToast(activity, "图片不能大于" + maxSize + "张");
            return;
        }

        // Multiple selection is off only when not in vote mode and maxSize is at most 1.
        sourceDialog.showPickDialog((!SubjectPostActivity.isVoteMode() && maxSize <= 1) ? false : true,
                maxSize, selectedImageInfos,
                pickOptions);
    }

    /**
     * 刷新gridview。
     */
    @Override
    public void refreshLayout() {
        adapter.setList(postShows);
    }

    @Override
    public void onDataChanged(boolean fake) {
        super.onDataChanged(fake);
        refreshLayout();
    }

    /**
     * Grid adapter over the post shows. Its outer field lets the click listeners reach the view's
     * selection, limit and dialog.
     */
    class ImageAdapter extends BaseAdapter {

        final ImagePickerView outer = ImagePickerView.this;
        Activity activity;
        List<ImagePostShow> imageList;

        public ImageAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * 设置grivdview的内容。
         */
        public void setList(List<ImagePostShow> thumbs) {
            if (thumbs != null) {
                this.imageList = thumbs;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {

            // A null list still yields one cell, the add cell.
            if (imageList == null)
                return 1;

            // A single video fills the grid alone, with no add cell after it.
            if (imageList.size() == 1) {
                ImagePostShow imageInfo = imageList.get(0);

                if (imageInfo != null
                        && ImageDraftImpl.TYPE.VIDEO == imageInfo.getImageDraft().getType()) // 只有一个视频，不再显示编辑框
                    return 1;
            }

            // Otherwise there is one extra add cell, capped at maxSize. With maxSize 9, 4 items
            // give 5 cells and 9 items give 9, leaving no add cell.
            return imageList.size() >= maxSize ? maxSize
                    : (imageList.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup p) {
            ImageView itemView;

            // With items, the position equal to the list size is the add cell and every other
            // position shows the item's own image view. The pick listener hears onItemsShown on
            // each call.
            if (imageList != null && imageList.size() != 0) {
                if (pickListener != null) {
                    pickListener.onItemsShown();
                }
                if (position == imageList.size()) {
                    itemView = createCellImageView();
                    // For video, the add cell is centered with its own icon and background;
                    // otherwise it uses the photo add icon.
                    if (type == ImageDraftImpl.TYPE.VIDEO) {
                        itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        itemView.setImageResource(R.drawable.meet_addpicture3x);
                        itemView.setBackgroundResource(R.drawable.shape_c_4_to_white);
                    } else {
                        itemView = createCellImageView();
                        itemView.setImageResource(R.drawable.add_img);
                    }

                    itemView.setOnClickListener(new AddMediaClickListener(this));
                } else {
                    itemView = imageList.get(position).getImageView();
                    itemView.setOnClickListener(new ImagePickerViewItemClickListener(this,
                            position));
                }
            } else {

                // When the list is empty, only position 0 gets the add cell and any other position
                // gets null. The pick listener hears onItemsEmpty on each call.
                if (position == 0) {
                    itemView = createCellImageView();
                    if (type == ImageDraftImpl.TYPE.VIDEO) {
                        itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        itemView.setImageResource(R.drawable.meet_addpicture3x);
                        itemView.setBackgroundResource(R.drawable.shape_c_4_to_white);
                    } else
                        itemView.setImageResource(R.drawable.add_img);

                    itemView.setOnClickListener(new AddPhotoClickListener(this));
                } else
                    itemView = null;

                if (pickListener != null) {
                    pickListener.onItemsEmpty();
                }
            }
            return itemView;
        }

    }

    public interface RemoveListener {
        void onImageRemoved();
    }

    /**
     * Told from getView, once per drawn cell, whether the grid currently holds items or is empty.
     */
    public interface PickListener {
        void onItemsShown();

        void onItemsEmpty();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}
