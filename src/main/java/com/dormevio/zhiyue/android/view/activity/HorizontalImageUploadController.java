/*
 * Drives a GridView of upload thumbnails followed by an "add" tile, sized so that it grows one
 * column per image up to maxSize. Images enter in two ways: setList turns existing URLs into
 * drafts, and the inherited pick flow calls loadImage for each new pick. Both paths append to the
 * base class's selectedImageInfos and postShows. refreshLayout then resizes the grid and hands
 * postShows to ImageGridAdapter, which picks the tile for each cell and wires the pick, add,
 * remove and preview click listeners. Glide loads thumbnails, with a rotation transform and a
 * video overlay where needed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.RotationTransformation;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

/**
 * 水平滚动多个内容的view 图片 范围在1至n之间
 */
public class HorizontalImageUploadController extends BaseImageUploadController {
    /**
     * Also used as the cache-key prefix in VideoOverlayTransformation, so changing it changes
     * cached overlay keys.
     */
    String TAG = "HorizontalScrollImagesUploadController";
    /**
     * Labels for the two choices of the source dialog, passed on every call to showPickDialog.
     */
    CharSequence[] pickerItems = new CharSequence[]{"拍摄", "从相册中选"};
    GridView gridView;
    /***
     * 最多可上传多少图片
     */
    int maxSize;
    /**
     * 是否可上传多个
     */
    boolean multiple;
    /**
     * Created in the constructor and set on the grid at once; it holds no list until refreshLayout
     * first runs.
     */
    ImageGridAdapter adapter;
    /**
     * Shared with the add and pick click listeners, which open it directly.
     */
    ImageSourceDialog mediaPicker;
    SelectionCallback callback;
    private LayoutInflater inflater;
    /**
     * 切换监听
     */
    private ImageListener listener;
    /**
     * 图片的高度
     */
    int imageHeight;
    /**
     * 图片的宽度
     */
    int imageWidth;
    /**
     * 水平间距
     */
    int horizontalSpacing;

    /**
     * Also read by the Glide target and the overlay transformation for toasts and drawing.
     */
    Activity activity;

    public HorizontalImageUploadController(Activity context, GridView view,
                                           int maxSize, int imageWidth, int imageHeight, Boolean multiple,
                                           int thumbPadding, int thumbSpacing, int hSpacing) {
        // The base class receives the limit, multiple flag, image size, an 80dp value and the
        // thumbnail padding and spacing; the same limit and size are also kept in this class's
        // fields.
        super(context, ((ZhiyueApplication) context.getApplication()).getSystemManagers(), multiple, maxSize,
                imageWidth, imageHeight, DisplayUtils.dp2px(context, 80), thumbPadding, thumbSpacing);
        this.gridView = view;
        this.maxSize = maxSize;
        this.multiple = multiple;
        this.activity = context;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.horizontalSpacing = hSpacing;
        adapter = new ImageGridAdapter(activity);
        mediaPicker = new ImageSourceDialog(context, picker);
        gridView.setAdapter(adapter);
        // The inflater is assigned last, but it is only used when views are created, which happens
        // after construction.
        inflater = LayoutInflater.from(activity);
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public void addImage() {
        // Example: with maxSize 3 and three drafts selected, a toast is shown and the dialog does
        // not open.
        if (selectedImageInfos.size() >= maxSize) {
            // With a limit of one, the message names both images and video; larger limits mention
            // images only.
            if (maxSize == 1) {
                ToastUtils.showToast(activity, "图片或视频不能大于" + maxSize + "张");
            } else {
                ToastUtils.showToast(activity, "图片不能大于" + maxSize + "张");
            }
            return;
        }
        // Multi-select is allowed in vote mode or when more than one image is permitted.
        mediaPicker.showPickDialog(SubjectPostActivity.isVoteMode() || maxSize > 1,
                maxSize, selectedImageInfos, pickerItems);
    }

    /**
     * 设置图片默认列表
     */
    @Override
    public void setList(List<String> list) {
        for (String url : list) {
            // A blank URL ends the whole loop, so entries after it are not added.
            if (StringUtils.isBlank(url))
                return;
            ImageDraftImpl imageInfo = new ImageDraftImpl(url, false);
            View rootView = createImageView();
            RoundImageView imgView = (RoundImageView) rootView.findViewById(R.id.hsiup_riv_img);
            imgView.setTag(R.id.imageDraftInfo, imageInfo);
            // The count listener is told after each URL, so with three URLs it hears the counts 1,
            // 2 and 3.
            selectedImageInfos.add(imageInfo);
            if (countListener != null) {
                countListener.onCountChanged(position, selectedImageInfos.size());
            }
            currentShow = new ImagePostShow();
            currentShow.setImageDraft(imageInfo);
            // The thumbnail URL is requested at the inherited thumbSize in both dimensions.
            String thunmbnail = ApiUrls.imageUrl(url, thumbSize, thumbSize);
            // Loading is skipped for a finishing activity; the show entry is still recorded
            // without a loaded image.
            if (activity != null && !activity.isFinishing()) {
                Glide.with(activity)
                        .load(thunmbnail)
                        .into(imgView);
            }
            currentShow.setImageView(imgView);
            currentShow.setRootView(rootView);
            postShows.add(currentShow);
        }
    }

    @Override
    public void refreshLayout() {
        // Example: with maxSize 9, three shows give 4 columns (three images plus the add tile),
        // and nine shows give 9 columns. Null postShows gives 1 column.
        int columnCount = 1;
        if (postShows != null) {
            if (postShows.size() < maxSize) {
                columnCount = postShows.size() + 1;
            } else {
                columnCount = maxSize;
            }
        } else {
            columnCount = 1;
        }
        updateColumns(columnCount);

        // The adapter ignores a null list, so a null postShows keeps whatever list it held before.
        adapter.setList(postShows);
    }

    /**
     * 更新gridview尺寸需要联动
     */
    final void updateColumns(int columnCount) {
        // Width is columnCount × (imageWidth + horizontalSpacing) plus 10dp. For example, 4
        // columns of 80px with 10px spacing give 360px plus the 10dp in pixels.
        int width = columnCount * imageWidth + columnCount * horizontalSpacing
                + DisplayUtils.dp2px(activity, 10);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = width;
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(imageWidth);
        gridView.setHorizontalSpacing(horizontalSpacing);
        // NO_STRETCH keeps each column at exactly imageWidth, so the width computed above matches
        // the columns.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(columnCount);
    }
    @Override
    public void onDataChanged(boolean editStatus) {
        // Every data change re-runs the column count and resets the adapter list.
        super.onDataChanged(editStatus);
        refreshLayout();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }

    /**
     * 添加图片view
     */

    public View createAddView() {
        View addView = inflater.inflate(R.layout.add_img_upload_default_item,
                null);
        LinearLayout wrapperLayout = (LinearLayout) addView
                .findViewById(R.id.ngiudi_root);
        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(
                this.imageWidth, this.imageHeight);
        // FrameLayout params fix the add tile to the same size as an image tile.
        wrapperLayout.setLayoutParams(lineParams);
        return addView;
    }

    /**
     * 创建view
     */
    public View createImageView() {
        View addView = inflater.inflate(
                R.layout.horizontal_scroll_images_upload_item, null);
        RelativeLayout layout = (RelativeLayout) addView
                .findViewById(R.id.hsiup_rl_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = imageWidth;
        // The root's existing layout params are resized in place rather than replaced.
        params.height = imageHeight;
        return addView;
    }

    /**
     * Maps postShows to grid cells: cells below the list size show images, and the cell at index
     * size shows the add tile.
     */
    class ImageGridAdapter extends BaseAdapter {
        /**
         * The click listeners reach the controller's selection, limit and dialog through this
         * reference.
         */
        final HorizontalImageUploadController owner = HorizontalImageUploadController.this;
        Activity activity;
        /**
         * Shares the list object set by refreshLayout, which is postShows itself.
         */
        List<ImagePostShow> imageList;

        public ImageGridAdapter(Activity context) {
            this.activity = context;
        }

        public void setList(List<ImagePostShow> list) {
            if (list != null) {
                this.imageList = list;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // No list yet means a single add tile.
            if (imageList == null) {
                return 1;
            } else {
                if(imageList.size() == 1){
                    ImagePostShow imageDraft = imageList.get(0);
                    // A single video fills the grid, so no add tile is offered after it.
                    if(imageDraft != null && ImageDraftImpl.TYPE.VIDEO == imageDraft.getImageDraft().getType()){
                        return 1;
                    }
                }
                // Example with maxSize 3: two images give 3 cells (two images plus the add tile),
                // and three images give 3 cells with no add tile.
                if (imageList.size() >= maxSize) {
                    return maxSize;
                } else {
                    return imageList.size() + 1;
                }
            }
        }

        @Override
        public Object getItem(int i) {
            return imageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rootView = null;
            // For an empty list, cell 0 becomes the add tile; its listener honours vote mode.
            if (imageList == null || imageList.size() == 0) {
                if (i == 0) {
                    rootView = createAddView();
                    rootView.setOnClickListener(new ImagePickClickListener(this));
                }
                // onItemsEmpty fires on each getView call while the list is empty, not just once.
                if(listener != null){
                    listener.onItemsEmpty();
                }
                return rootView;
            }
            // onItemsShown likewise fires on every getView call for a non-empty list.
            if (listener != null) {
                listener.onItemsShown();
            }
            if (i == imageList.size()) {
                rootView = createAddView();
                // The trailing add tile uses ImageAddClickListener, which decides multi-select
                // from maxSize alone.
                rootView.setOnClickListener(new ImageAddClickListener(this));
            } else {
                // show the image with index
                ImagePostShow showInfo = imageList.get(i);
                // The root view built when the image was added is reused, and the grid's recycled
                // view is ignored.
                rootView = showInfo.getRootView();
                ImageView iv_clear = (ImageView) rootView.findViewById(R.id.hsiup_iv_clear);
                RoundImageView imgView = (RoundImageView) rootView.findViewById(R.id.hsiup_riv_img);
                // remove图片
                iv_clear.setOnClickListener(new ImageRemoveClickListener(this, imgView, i));
                imgView.setOnClickListener(new HorizontalUploadPreviewClickListener(this, imgView));
            }
            return rootView;
        }
    }

    public interface SelectionCallback {
        void onSelectionChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean loadImage(ImageDraftImpl imageInfo, boolean isRollBack, boolean isNew) {
        View rootView = createImageView();
        RoundImageView imgView = (RoundImageView) rootView.findViewById(R.id.hsiup_riv_img);
        imgView.setTag(R.id.imageDraftInfo, imageInfo);
        String imagePath;
        // New picks load from their local path; existing drafts go through ApiUrls.imageUrl at 200
        // by 200.
        if (isNew) {
            imagePath = imageInfo.getPath();
        } else {
            imagePath = ApiUrls.imageUrl(imageInfo.getPath(), 200, 200);
        }
        Transformation<Bitmap>[] transformations;
        // Videos get the play-icon overlay after rotation; images are only rotated by their stored
        // angle.
        if (ImageDraftImpl.TYPE.VIDEO == imageInfo.getType()) {
            transformations = new Transformation[]{new RotationTransformation(activity, imageInfo.getRotate()),
                    new VideoOverlayTransformation(this)};
        } else {
            transformations = new Transformation[]{new RotationTransformation(activity, imageInfo.getRotate())};
        }
        // Glide is not started for a finishing activity, but the view is still attached to the
        // show below.
        if (activity != null && !activity.isFinishing()) {

            Glide.with(activity)
                    .asBitmap()
                    .load(imagePath)
                    .override(200, 200)
                    .transform(transformations)
                    .into(new ImageBitmapTarget(this, imgView, imageInfo));
        }
        // Unlike setList, this method does not create currentShow, so currentShow must already be
        // set when it is called.
        currentShow.setImageView(imgView);
        currentShow.setRootView(rootView);
        return true;
    }

    public interface ImageListener {
        /**
         * 列表有图片时回调
         */
        void onItemsShown();
        /**
         * 列表为空时回调
         */
        void onItemsEmpty();
    }
}
