/*
 * Manages the grid of photos and videos attached to a post: it starts a picker, turns the picker's
 * returned paths into drafts, and shows each draft as a thumbnail cell followed by an add cell.
 * Two lists run side by side, selectedImageInfos holding the drafts and postShows holding one row
 * (draft, image view, root view) per shown draft; most changes update both and then report the
 * count through OnCountChangeListener. Rows are built by bindImageView or setList, which load
 * thumbnails through Glide, and ImageGridAdapter draws postShows, reusing each row's own root
 * view. The currentImageShow field hands a fresh row to bindImageView, so it must be set before
 * that call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl.TYPE;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.RotationTransformation;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.widget.ImagePreviewDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.imagepicker.ImagePicker;
import com.imagepicker.utils.VideoFileUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PostArticleImageUploader {

    int maxSize;
    /**
     * Starts as 31 dp; the constructor converts it to pixels, and VideoThumbnailTransform reads it
     * as the size of the overlaid video icon.
     */
    int iconSize = 31;
    ImagePicker imagePicker;

    GridView gridView;
    int imageWidth, imageHeight, thumbSize;
    Activity activity;
    ImageGridAdapter adapter;
    LayoutInflater inflater;
    int requestCode;
    OnCountChangeListener countListener;
    OnSelectionUpdateListener selectionListener;
    /**
     * Drafts in selection order; after setImageInfos this is the caller's own list object, not a
     * copy.
     */
    List<ImageDraftImpl> selectedImageInfos;
    List<ImageView> imageViews;
    /**
     * Rows drawn by the grid; once refreshAdapter has run, the adapter's imageList is this same
     * list object, so removals through the adapter also shrink it.
     */
    List<ImagePostShow> postShows;
    /**
     * Row being built; callers assign a new ImagePostShow here before bindImageView, which fills
     * in its image view and root view.
     */
    ImagePostShow currentImageShow;
    OnImageRemovedListener removeListener;
    ListStateListener listStateListener;
    int mediaType = 0; // 0 all, 1, image, 2, video
    /** The server's video rules are loaded (VideoRuleHolder carries them to the video screens). */
    boolean rulesAvailable;

    public interface ListStateListener {
        void onListShown();

        void onListEmpty();
    }

    public interface OnCountChangeListener {
        void onCountChanged(int max, int count);
    }

    public interface OnImageRemovedListener {
        void onImageRemoved();
    }

    public interface OnSelectionUpdateListener {
        void onSelectionUpdated(int max, int count);
    }

    /**
     * Order matters: maxSize is stored before initImagePicker so the picker's select limit uses
     * it, and the grid gets its adapter right away, which shows only the add cell until
     * refreshAdapter supplies rows.
     */
    public PostArticleImageUploader(Activity activity, GridView gridView, int maxSize, int imageWidth, int imageHeight,
                                    int thumbSize, int requestCode) {
        super();
        this.gridView = gridView;
        this.maxSize = maxSize;
        this.activity = activity;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.thumbSize = thumbSize;
        inflater = LayoutInflater.from(activity);
        selectedImageInfos = new ArrayList<>();
        imageViews = new ArrayList<ImageView>();
        postShows = new ArrayList<ImagePostShow>();
        initImagePicker();
        adapter = new ImageGridAdapter(activity);
        gridView.setAdapter(adapter);
        this.requestCode = requestCode;
        iconSize = DisplayUtils.dp2px(activity, iconSize);
    }

    public void setRulesAvailable(boolean rulesAvailable) {
        this.rulesAvailable = rulesAvailable;
    }

    /**
     * Besides filtering the picker, the stored type also picks the label of the add cell in
     * createAddItemView; any value other than 1 or 2 shows both images and videos.
     */
    public void setMediaType(int type) {
        // 0 all, 1, image, 2, video
        mediaType = type;
        if (imagePicker != null) {
            if (mediaType == 1) {
                imagePicker.setShowImage(true);
                imagePicker.setShowVideo(false);
            } else if (mediaType == 2) {
                imagePicker.setShowImage(false);
                imagePicker.setShowVideo(true);
            } else {
                imagePicker.setShowImage(true);
                imagePicker.setShowVideo(true);
            }
        }
    }

    public void setMultiSelect(boolean multi) {
        if (imagePicker != null) {
            imagePicker.setMultiMode(multi);
        }
    }

    /**
     * Keeps the picker's select limit in step; getCount and the add-cell checks read maxSize
     * directly, so the grid follows it on its next redraw.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        if (imagePicker != null) {
            imagePicker.setSelectLimit(maxSize);
        }
    }

    /**
     * Runs from the constructor, when mediaType still holds its initial 0, so the picker starts
     * out showing both kinds; setMediaType narrows it later.
     */
    private void initImagePicker() {
        if (imagePicker != null) {
            return;
        }
        Logger.info("PostArticleImagesUploadController", "initImagePicker  mediaType: " + mediaType);
        imagePicker = ImagePicker.getInstance().setAllAlbumName("全部").setShowCamera(true).setShowImage(true)
                .setSelectLimit(maxSize);
        if (mediaType == 1) {
            imagePicker.setShowImage(true);
            imagePicker.setShowVideo(false);
        } else if (mediaType == 2) {
            imagePicker.setShowImage(false);
            imagePicker.setShowVideo(true);
        } else {
            imagePicker.setShowImage(true);
            imagePicker.setShowVideo(true);
        }
    }

    public void setOnImageRemovedListener(OnImageRemovedListener listener) {
        removeListener = listener;
    }

    /**
     * Refuses with a toast once the selection has reached maxSize; otherwise hands the current
     * drafts to the picker and starts it with requestCode, and the result is handled when the
     * hosting activity forwards it to onActivityResult. rulesAvailable decides whether the
     * theme-shoot entry is offered.
     */
    public void openPicker() {
        if (selectedImageInfos.size() >= maxSize) {
            ToastUtils.showToast(activity, "图片不能大于" + maxSize + "张");
            return;
        }
        imagePicker.setSelectedImages(selectedImageInfos).setShowThemeShoot(rulesAvailable).start(activity, requestCode);
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up in the uploader.
     */
    public List<ImageDraftImpl> getImageInfos() {
        return selectedImageInfos;
    }

    public void refreshAdapter() {
        adapter.setList(postShows);
    }

    /**
     * Always drops null drafts. With onlyLocal true it also drops local drafts and keeps remote
     * ones; with false it drops every draft. postShows is replaced by a list that keeps only the
     * rows of the drafts that are kept.
     */
    public void filterSelectedImages(boolean onlyLocal) {
        List<ImagePostShow> keptShows = new ArrayList<ImagePostShow>();
        // Walks backwards so removing index i does not shift the drafts still to be visited.
        for (int i = selectedImageInfos.size() - 1; i >= 0; i--) {
            if (selectedImageInfos.get(i) == null || selectedImageInfos.get(i).isLocal() || !onlyLocal) {
                selectedImageInfos.remove(i);
            }
        }
        // A row survives only if its draft is still selected; contains compares with
        // ImageDraftImpl's equals.
        for (ImagePostShow show : postShows) {
            if (show.getImageDraft() != null && selectedImageInfos.contains(show.getImageDraft())) {
                keptShows.add(show);
            }
        }
        postShows = keptShows;
        if (countListener != null) {
            countListener.onCountChanged(maxSize, selectedImageInfos.size());
        }
        refreshAdapter();
    }

    public boolean isEmpty() {
        // A null list counts as empty.
        return selectedImageInfos == null || selectedImageInfos.size() == 0 | selectedImageInfos.isEmpty();
    }

    /**
     * Only results for this uploader's requestCode that ended with RESULT_OK are taken; the chosen
     * paths arrive as the selectItems string list extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("selectItems");
            insertMediaInfos(paths);
        }
    }

    /**
     * Each path becomes a local draft: videos get size and duration read from the file, images get
     * the EXIF rotation in degrees, and the whole batch then goes through addSelectedImages.
     */
    private void insertMediaInfos(List<String> paths) {
        ArrayList<ImageDraftImpl> list = new ArrayList<ImageDraftImpl>();
        for (String path : paths) {
            ImageDraftImpl tmp = new ImageDraftImpl();
            if (VideoFileUtils.isVideo(path)) {
                tmp.setVideoPath(path);
                tmp.setPath(path);
                // PLMediaFile opens the file to read its metadata and is released right after the
                // three reads.
                PLMediaFile mPlMediaFile = new PLMediaFile(path);
                int w = mPlMediaFile.getVideoWidth();
                int h = mPlMediaFile.getVideoHeight();
                long durationMs = mPlMediaFile.getDurationMs();
                mPlMediaFile.release();
                tmp.setWidth(w);
                tmp.setHeight(h);
                tmp.setType(TYPE.VIDEO);
                tmp.setDuration(durationMs);
            } else {
                tmp.setPath(path);
                tmp.setType(TYPE.IMAGE);
                tmp.setRotate(getImageRotation(path));
            }
            tmp.setLocal(true);
            list.add(tmp);
        }
        addSelectedImages(list);
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees for RotationTransformation; other
     * orientations such as flips, a blank path or any read error give 0.
     */
    private int getImageRotation(String path) {
        try {
            if (StringUtils.isBlank(path))
                return 0;
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                default:
                    return 0;
            }
        } catch (Throwable t) {
            Logger.errorWithThrowable("PostArticleImagesUploadController", "getImageRotation error ", t);
        }
        return 0;
    }

    /**
     * Builds rows from image strings that ApiUrls.imageUrl turns into thumbSize URLs, loaded
     * straight into the view with no rotation or video overlay. A blank entry ends the loop, so
     * every entry after it is dropped. The adapter is not notified; call refreshAdapter
     * afterwards.
     */
    public void setList(List<String> infos) {
        for (String info : infos) {
            if (StringUtils.isBlank(info)) {
                return;
            }
            ImageDraftImpl tmpInfo = new ImageDraftImpl(info, false);
            View layout = createImageItemView();
            ImageView riv = (ImageView) layout.findViewById(R.id.paiui_riv_img);
            riv.setTag(R.id.imageDraftInfo, tmpInfo);
            selectedImageInfos.add(tmpInfo);
            if (countListener != null) {
                countListener.onCountChanged(maxSize, selectedImageInfos.size());
            }
            currentImageShow = new ImagePostShow();
            currentImageShow.setImageDraft(tmpInfo);
            String imageUrl = ApiUrls.imageUrl(info, thumbSize, thumbSize);
            // Skips the Glide load when the activity is finishing; the row is still added, just
            // without a picture.
            if (activity != null && !activity.isFinishing())
                Glide.with(activity).load(imageUrl).into(riv);
            currentImageShow.setImageView(riv);
            currentImageShow.setRootView(layout);
            postShows.add(currentImageShow);
        }
    }

    /**
     * A new batch replaces earlier picks: if the current first draft is a video every draft is
     * dropped, otherwise only local drafts go and remote ones stay. For example, with two remote
     * images and one local image selected, a new pick keeps the two remote ones and then appends
     * the new drafts.
     */
    private void addSelectedImages(List<ImageDraftImpl> infos) {
        if (infos != null) {
            if (this.selectedImageInfos != null && this.selectedImageInfos.size() != 0) {
                if (this.selectedImageInfos.get(0).getType() == TYPE.VIDEO) {
                    filterSelectedImages(false);
                } else {
                    filterSelectedImages(true);
                }

            }
            for (ImageDraftImpl info : infos) {
                if (info != null) {
                    currentImageShow = new ImagePostShow();
                    // bindImageView fills the currentImageShow set just above; in this code it
                    // returns true every time.
                    boolean success = bindImageView(info, false, info.isLocal());
                    if (success) {
                        // The stored width and height become thumbSize, overwriting the video
                        // dimensions read in insertMediaInfos.
                        info.setWidth(thumbSize);
                        info.setHeight(thumbSize);
                        // A draft equal to one already selected is not added again; its freshly
                        // bound row is dropped, but the count is still reported.
                        if (!selectedImageInfos.contains(info)) {
                            selectedImageInfos.add(info);
                            currentImageShow.setImageDraft(info);
                            postShows.add(currentImageShow);
                        }
                        if (countListener != null) {
                            countListener.onCountChanged(maxSize, selectedImageInfos.size());
                        }
                    }
                } else {
                    ToastUtils.showToast(activity, "选择图片失败");
                }
            }
            // Fires once per batch, after the per-draft count updates; new rows are not drawn
            // until refreshAdapter runs.
            if (selectionListener != null) {
                selectionListener.onSelectionUpdated(maxSize, selectedImageInfos.size());
            }
        }
    }

    /**
     * Grid over postShows: one cell per row, plus a trailing add cell while there is room.
     */
    class ImageGridAdapter extends BaseAdapter {

        List<ImagePostShow> imageList;

        Activity activity;

        public ImageGridAdapter(Activity activity) {
            super();
            this.activity = activity;
        }

        public void setList(List<ImagePostShow> list) {
            if (list != null) {
                imageList = list;
                notifyDataSetChanged();
            }
        }


        /**
         * No list yet gives a single add cell, and a list holding just one video gives a single
         * cell with no add cell, so a video post takes nothing more. Otherwise one add cell
         * follows the rows until maxSize is reached: with maxSize 9, three rows give 4 cells and
         * nine rows give 9 cells with no add cell.
         */
        @Override
        public int getCount() {
            if (imageList == null) {
                return 1;
            }
            if (imageList != null && imageList.size() == 1
                    && imageList.get(0).getImageDraft().getType() == TYPE.VIDEO) {
                return 1;
            }
            return (imageList.size() >= maxSize) ? maxSize : (imageList.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Cells are not recycled: each row keeps its own root view, which is returned as is, and
         * its clear and preview listeners are rebound on every call so the captured position stays
         * current after removals. The empty and shown callbacks fire on every call, not once per
         * change.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (imageList == null || imageList.size() == 0) {
                if (position == 0) {
                    convertView = createAddItemView();
                    convertView.setOnClickListener(new EmptyAddClickListener(this));
                } else {
                    convertView = null;
                }
                if (listStateListener != null) {
                    listStateListener.onListEmpty();
                }
            } else {
                if (listStateListener != null) {
                    listStateListener.onListShown();
                }
                // An index equal to the row count is the trailing add cell; getCount only reaches
                // it while there are fewer rows than maxSize.
                if (position == imageList.size()) {
                    convertView = createAddItemView();
                    convertView.setOnClickListener(new AddClickListener(this));
                } else {
                    convertView = imageList.get(position).getRootView();
                    ImageView clearImageView = (ImageView) convertView.findViewById(R.id.paiui_iv_clear);
                    ImageView imageViewToScale = (ImageView) convertView.findViewById(R.id.paiui_riv_img);
                    clearImageView.setOnClickListener(new ClearImageClickListener(this, imageViewToScale, position));
                    imageViewToScale.setOnClickListener(new ImagePreviewClickListener(this, imageViewToScale));
                }
            }

            return convertView;
        }
    }

    /**
     * Used only for the add cell of an empty grid, with the same maxSize check as openPicker;
     * every exit path calls onClickEventExit to close the bracket opened on entry.
     */
    @NBSInstrumented
    class EmptyAddClickListener implements android.view.View.OnClickListener {

        final ImageGridAdapter adapter;

        EmptyAddClickListener(ImageGridAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (selectedImageInfos.size() >= maxSize) {
                ToastUtils.showToast(adapter.activity, "图片不能大于" + maxSize + "张");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            imagePicker.setSelectedImages(selectedImageInfos).setShowThemeShoot(rulesAvailable).start(adapter.activity, requestCode);
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * Same checks as EmptyAddClickListener, attached to the trailing add cell of a non-empty grid.
     */
    @NBSInstrumented
    class AddClickListener implements android.view.View.OnClickListener {

        final ImageGridAdapter adapter;

        AddClickListener(ImageGridAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (selectedImageInfos.size() >= maxSize) {
                ToastUtils.showToast(adapter.activity, "图片不能大于" + maxSize + "张");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            imagePicker.setSelectedImages(selectedImageInfos).setShowThemeShoot(rulesAvailable).start(adapter.activity, requestCode);
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * Removes the draft shown in imageView from the selection and its row from the grid, then
     * tells removeListener.
     */
    @NBSInstrumented
    class ClearImageClickListener implements android.view.View.OnClickListener {

        final ImageGridAdapter adapter;
        final ImageView imageView;
        final int position;

        ClearImageClickListener(ImageGridAdapter adapter, ImageView imageView, int positon) {
            super();
            this.adapter = adapter;
            this.imageView = imageView;
            this.position = positon;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The draft is found by path, not by identity; if no selected draft has that path
            // nothing is removed.
            ImageDraftImpl info = (ImageDraftImpl) imageView.getTag(R.id.imageDraftInfo);
            int pos = indexOfImage(info);
            if (pos == -1) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            selectedImageInfos.remove(pos);
            if (countListener != null) {
                countListener.onCountChanged(maxSize, selectedImageInfos.size());
            }
            ImageWorker.recycleViews(v);
            // position was captured when getView last bound this cell; because adapter.imageList
            // is postShows once refreshAdapter has run, this also removes the row from postShows.
            adapter.imageList.remove(position);
            adapter.notifyDataSetChanged();
            if (removeListener != null) {
                removeListener.onImageRemoved();
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * Videos open in a looping preview; images open the preview dialog over every row that has a
     * draft.
     */
    @NBSInstrumented
    class ImagePreviewClickListener implements android.view.View.OnClickListener {

        final ImageGridAdapter adapter;

        final ImageView imageView;

        ImagePreviewClickListener(ImageGridAdapter adapter, ImageView imageView) {
            super();
            this.adapter = adapter;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            ImageDraftImpl info = (ImageDraftImpl) imageView.getTag(R.id.imageDraftInfo);
            // pos comes from selectedImageInfos by path, so the dialog opens at the right image
            // only while that list and postShows hold drafts in the same order.
            int pos = indexOfImage(info);
            List<ImageDraftImpl> infos = new ArrayList<ImageDraftImpl>();
            if (postShows != null || postShows.size() != 0) {
                for (ImagePostShow show : postShows) {
                    if (show.getImageDraft() != null) {
                        infos.add(show.getImageDraft());
                    }
                }
            }

            // A cell whose view carries no draft tag opens nothing.
            if (info != null) {
                if (info.getType() == TYPE.VIDEO) {
                    VideoPreviewActivity.startLooping(adapter.activity, info.getVideoPath(), true);
                } else {
                    ImagePreviewDialog.show(adapter.activity, adapter.activity.getLayoutInflater(), infos,
                            pos, null);
                }
            }

            NBSActionInstrumentation.onClickEventExit();

        }

    }

    /**
     * 创建添加图片/视频入口的view<br>
     */
    public View createAddItemView() {
        View layout = inflater.inflate(R.layout.post_article_add_img_upload_default_item, null);
        LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.paaiudi_root);
        // Sizes the root to imageWidth by imageHeight pixels so the add cell matches the image
        // cells.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        TextView tv = (TextView) layout.findViewById(R.id.paaiudi_tv_title);
        if (mediaType == 1) {
            tv.setText("照片");
        } else if (mediaType == 2) {
            tv.setText("视频");
        } else {
            tv.setText("照片/视频");
        }
        layout1.setLayoutParams(params);
        return layout;
    }

    /**
     * 创建图片数据项容器view<br>
     */
    public View createImageItemView() {
        View layout = inflater.inflate(R.layout.post_article_images_upload_item, null);
        RelativeLayout rl_root = (RelativeLayout) layout.findViewById(R.id.paiui_rl_root);
        // Changes the container's existing layout params in place, in pixels, so image cells match
        // the add cell.
        ViewGroup.LayoutParams params = rl_root.getLayoutParams();
        params.width = (int) imageWidth;
        params.height = (int) imageHeight;
        return layout;
    }

    /**
     * Returns the index of the first selected draft whose path equals the given draft's path, or
     * -1 for a null draft, a null list or no match.
     */
    protected int indexOfImage(ImageDraftImpl image) {
        if (image != null && selectedImageInfos != null) {
            for (int i = 0; i < selectedImageInfos.size(); i++) {
                if (image.getPath().equals(selectedImageInfos.get(i).getPath())) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Builds a row for each selected draft with a non-empty path and appends it to postShows;
     * existing rows are not cleared, and drafts without a path stay selected but get no row.
     */
    public void reload() {
        if (selectedImageInfos != null) {
            for (int i = 0; i < selectedImageInfos.size(); i++) {
                ImageDraftImpl info = selectedImageInfos.get(i);
                if (info != null && StringUtils.hasContent(info.getPath())) {
                    currentImageShow = new ImagePostShow();
                    currentImageShow.setImageDraft(info);
                    boolean success = restoreImage(info, info.isLocal());
                    if (success) {
                        postShows.add(currentImageShow);
                    }
                }
            }
        }
    }

    /**
     * A null draft only shows a toast and yields no row.
     */
    private boolean restoreImage(ImageDraftImpl info, boolean isLocal) {
        if (info != null) {
            return bindImageView(info, true, isLocal);
        } else {
            ToastUtils.showToast(activity, "选择图片失败");
            return false;
        }
    }

    /**
     * Adopts the given list object itself (null becomes an empty list), rebuilds rows through
     * reload and reports the count; refreshAdapter is still needed to redraw the grid.
     */
    public void setImageInfos(List<ImageDraftImpl> infos) {
        selectedImageInfos = infos;
        if (selectedImageInfos == null) {
            selectedImageInfos = new ArrayList<ImageDraftImpl>(0);
        }
        reload();
        if (countListener != null) {
            countListener.onCountChanged(maxSize, selectedImageInfos.size());
        }
    }

    /**
     * 绑定图片显示view操作，将本地图片或则网络图片缓存到内存<br>
     */
    protected boolean bindImageView(ImageDraftImpl info, boolean isRestore, boolean imageLocal) {
        View layout = createImageItemView();
        ImageView riv = (ImageView) layout.findViewById(R.id.paiui_riv_img);
        TextView duration = (TextView) layout.findViewById(R.id.paiui_tv_duration);
        riv.setTag(R.id.imageDraftInfo, info);
        // Local drafts load from their path; others go through ApiUrls.imageUrl at 400 by 400, the
        // same size Glide is told to decode to below.
        String imageUrl;
        if (imageLocal)
            imageUrl = info.getPath();
        else
            imageUrl = ApiUrls.imageUrl(info.getPath(), 400, 400);
        Transformation[] transformations;
        // Videos get the rotation plus the video icon overlay and show their duration label;
        // images only get the rotation.
        if (info.getType() == TYPE.VIDEO) {
            transformations = new Transformation[]{new RotationTransformation(activity, info.getRotate()),
                    new VideoThumbnailTransform(PostArticleImageUploader.this)};
            duration.setVisibility(View.VISIBLE);
            duration.setText(formatDuration(info.getDuration()));
        } else {
            transformations = new Transformation[]{new RotationTransformation(activity, info.getRotate())};
        }
        // With a finishing activity Glide is skipped, but the row is still filled and true
        // returned.
        if (activity != null && !activity.isFinishing())
            Glide.with(activity).asBitmap().load(imageUrl)
                    .override(400, 400).transform(transformations)
                    .into(new ThumbnailTarget(PostArticleImageUploader.this, riv));
        // currentImageShow must already hold a new row; these two calls complete it.
        currentImageShow.setImageView(riv);
        currentImageShow.setRootView(layout);
        return true;
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss from one hour up, dropping the sub-second part:
     * 65000 gives 01:05 and 3725000 gives 01:02:05.
     */
    private String formatDuration(long duration) {

        int s = (int) (duration / 1000);
        int sec = s % 60;
        int m = (s / 60) % 60;
        int h = s / 3600;
        String length;
        if (h > 0)
            length = String.format(Locale.US, "%02d:%02d:%02d", h, m, sec).toString();
        else
            length = String.format(Locale.US, "%02d:%02d", m, sec).toString();
        return length;
    }
}
