/*
 * Drives a comment panel inside rootView: a pull-to-refresh list of one article's comments. Each
 * row shows the author, the time, a quoted reply name and a content area holding text, images, a
 * video thumbnail or a voice clip. Refresh and load-more both go through loadComments: a refresh
 * passes a null cursor, and load-more passes the id of the last loaded comment. Each row view gets
 * one CommentContentHolder stored as a tag, and pauseInvisibleVoices and stopAll read it back to
 * pause clips through the shared AudioPlayer. When a clip stops, the holder can ask the hosting
 * video activity to resume playback.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGADrawableDivider;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentQuoteBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextView;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.utils.utils.VoiceDurationFormatter;
import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.task.CommentLoader;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.VoiceViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the article's comment list.
 */
public class CommentAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Used only in the gridImageSize formula, where it scales a per-column 8 dp term; the grid
     * size itself is divided by 3.
     */
    private int imageColumns = 2;
    /**
     * Paging cursor; onBGARefreshLayoutBeginRefreshing resets it to null so that a refresh starts
     * from the first page.
     */
    String next = null;

    Activity activity;
    private String articleId;
    private View rootView;
    private String ownerId;

    private ZhiyueModel zhiyueModel;
    /**
     * Replaced by changeArticle, so every later load queries the current article id.
     */
    CommentLoader commentLoader;
    final CommentListener commentListener;

    private RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    /**
     * The RecyclerView's data adapter; show() checks its getData() list for emptiness, and
     * load-more takes its cursor from that list.
     */
    CommentViewHolder commentAdapter;
    /**
     * Registry of voice players, looked up by a clip's playing path when a clip has to be paused.
     */
    final AudioPlayer playerManager;

    private final float density;
    private final int width;
    int aloneImageWidth;
    int aloneImageHeight;
    int twoImageSize;
    int verticalSpacing;
    int horizontalSpacing;
    int gridImageSize;

    private LinearLayout writeCommentLayout;

    /**
     * Whether the host activity resumes video playback once a pending resume is handled.
     */
    boolean resumeAfterComment;

    /**
     * Whether a playback resume is pending until the voice playback stops.
     */
    boolean resumePending;

    /**
     * Stores the collaborators and computes the image sizes from the display metrics, then calls
     * init() last, because init() reads activity and rootView.
     */
    public CommentAdapter(Activity activity, View rootView, String articleId, AudioPlayer playerManager, String ownerId, CommentListener listener) {
        this.activity = activity;
        this.articleId = articleId;
        this.rootView = rootView;
        this.commentListener = listener;
        this.playerManager = playerManager;
        this.ownerId = ownerId;

        this.zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
        density = activity.getResources().getDisplayMetrics().density;
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // Sizes are the screen width minus fixed dp amounts. Example at widthPixels 1080 and
        // density 3: aloneImageWidth = 1080 - 168 - 459 = 453, and aloneImageHeight = 453 * 124 /
        // 166 = 338 with integer division, which keeps a 166:124 shape. twoImageSize = (1080 - 168
        // - 393 - 36) / 2 = 241 after truncation. gridImageSize = (1080 - 168 - 207 - 2 * 8 * 3) /
        // 3 = 219.
        aloneImageWidth = (int) (width - 56 * density - 153 * density);
        aloneImageHeight = aloneImageWidth * 124 / 166;

        // 两张图的宽高
        twoImageSize = (int) ((width - 56 * density - 131 * density - 12 * density) / 2);

        // Pixel spacings: showImages applies verticalSpacing to both grid axes, and uses
        // horizontalSpacing as the right margin after each image in the two-image row.
        verticalSpacing = DisplayUtils.dp2px(activity, 8);

        horizontalSpacing = DisplayUtils.dp2px(activity, 12);

        // 每张图的尺寸
        gridImageSize = (int) ((width - 56 * density - 69 * density - imageColumns * 8 * density) / 3);

        init();
    }

    /**
     * Initilize the componants.
     */
    public void init() {
        // Reads the model again from the application singleton, replacing the value the
        // constructor set.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.bga_refresh);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(activity, true));
        // With this object as delegate, pull-to-refresh and load-more gestures arrive at the two
        // onBGARefreshLayout methods below.
        refreshLayout.setDelegate(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new CommentCloseListener(this));
        // The adapter is created before setAdapter below, which reads getHeaderAndFooterAdapter() from it.
        commentAdapter = new CommentViewHolder(recyclerView, R.layout.item_dialog_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        // Each row is separated by a divider drawn from a shape drawable.
        recyclerView.addItemDecoration(new BGADrawableDivider(activity, R.drawable.shape_line_f0f0f0));
        recyclerView.setAdapter(commentAdapter.getHeaderAndFooterAdapter());
        // Built after the adapter; changeArticle replaces it when the article changes.
        commentLoader = new CommentLoader(zhiyueModel, articleId);

        recyclerView.addOnScrollListener(new ScrollListener(this));
        writeCommentLayout = (LinearLayout) rootView.findViewById(R.id.cll_write_comment);
        writeCommentLayout.setOnClickListener(new DelegateClickListener(this));
        // Ends any refreshing or loading-more state so the panel starts idle; show() starts the
        // first refresh when the panel opens empty.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Refresh the data, if the article changed
     */
    public void changeArticle(String articleId) {
        this.articleId = articleId;
        // A new loader binds later loads to the new article id, and the old rows are cleared from
        // the list.
        commentLoader = new CommentLoader(zhiyueModel, articleId);
        commentAdapter.setData(null);
    }

    /**
     * Pause the voice playback of items that are no longer on screen.
     */
    public void pauseInvisibleVoices() {
        // Only the child views the RecyclerView currently holds are scanned, and each row's holder
        // is found through the idc_container tag.
        int count = recyclerView.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View v = recyclerView.getChildAt(i);
            View container = v.findViewById(R.id.idc_container);
            if (container == null) {
                continue;
            }
            // The tag is the CommentContentHolder that CommentViewHolder stores on first bind.
            Object tag = container.getTag();
            if (tag == null) {
                return;
            }
            if (tag instanceof CommentContentHolder) {
                CommentContentHolder holder = (CommentContentHolder) tag;
                Rect r = new Rect();
                // getGlobalVisibleRect returns false when no part of the voice play area is on
                // screen; only then is a playing clip paused.
                if (!holder.voicePlayLayout.getGlobalVisibleRect(r)) {
                    if (holder.getVoiceInfo() != null && !StringUtils.isBlank(holder.getVoiceInfo().playingPath)) {
                        AudioEncoder player = playerManager.getPlayer(holder.getVoiceInfo().playingPath);
                        if (player != null) {
                            if (player.isPlaying()) {
                                player.pause();
                                // onVoiceStopped also runs resumeActivityPlayback, so the host
                                // video may resume here.
                                holder.onVoiceStopped();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the same scan as pauseInvisibleVoices, but pauses every playing clip in the held rows
     * whatever their visibility; hide() calls it before hiding the panel.
     */
    public void stopAll() {
        int count = recyclerView.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View v = recyclerView.getChildAt(i);
            View container = v.findViewById(R.id.idc_container);
            if (container == null) {
                continue;
            }
            Object tag = container.getTag();
            if (tag == null) {
                return;
            }
            if (tag instanceof CommentContentHolder) {
                CommentContentHolder holder = (CommentContentHolder) tag;
                if (holder.getVoiceInfo() != null && !StringUtils.isBlank(holder.getVoiceInfo().playingPath)) {
                    AudioEncoder player = playerManager.getPlayer(holder.getVoiceInfo().playingPath);
                    if (player != null) {
                        if (player.isPlaying()) {
                            // Paused rather than released. The player stays in playerManager under
                            // its playing path.
                            player.pause();
                            holder.onVoiceStopped();
                        }
                    }
                }
            }
        }
    }

    /**
     * To show the comment dialog.
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        List<ArticleComment> comments = commentAdapter.getData();
        // Refreshes only when nothing is loaded, so reopening the panel keeps the list already
        // fetched.
        if (null == comments || comments.size() == 0) {
            refreshLayout.beginRefreshing();
        }
    }

    public void insertComment(ArticleComment comment) {
        if (comment == null) {
            return;
        }
        // Makes the list visible, then inserts at index 0 and scrolls to the top so the new
        // comment is on screen; a null comment changes nothing.
        refreshLayout.setVisibility(View.VISIBLE);
        commentAdapter.addItem(0, comment);
        recyclerView.scrollToPosition(0);
    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * To hide the comment dialog.
     */
    public void hide() {
        // Voice playback is paused first, so no clip keeps playing while the panel is gone.
        stopAll();
        rootView.setVisibility(View.GONE);
    }

    /**
     * Load comments by last comment id.
     */
    private void loadComments(String lastCommentId) {
        // A null lastCommentId asks for the first page; the callback is given the same cursor
        // value.
        commentLoader.load(lastCommentId, 0, null, 0, 1, new CommentLoadCallback(this, lastCommentId));
    }

    /**
     * Finished the refresh.
     */
    final void finishRefresh() {
        // Ends both states, since either a refresh or a load-more may have started the finished
        // request.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the cursor so the refresh loads from the beginning.
        next = null;
        loadComments(next);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Takes the id of the last loaded comment as the cursor: with comments [a, b, c] it loads
        // after c's id. With no data it passes null, the same as a refresh.
        List<ArticleComment> comments = commentAdapter.getData();
        String lastCommentId = null;
        if (null != comments && comments.size() > 0)
            lastCommentId = comments.get(comments.size() - 1).getId();
        loadComments(lastCommentId);
        return false;
    }

    private ImageView createImageView(String path) {
        // Each cell is a square of gridImageSize pixels; the bitmap is requested at 300 x 300
        // regardless, and center-crop fills the cell.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(gridImageSize, gridImageSize);

        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setFocusable(false);
        ImageLoader.getInstance().displayImageSized(imageView, path, 300, 300);

        return imageView;
    }

    /** Shows up to nine comment images in the grid. */
    public class CommentImageAdapter extends BaseAdapter {
        final CommentAdapter adapter = CommentAdapter.this;
        /**
         * Raw image values, loaded into the cells; imageUrls holds the display URLs built from
         * them in bind.
         */
        String[] images;
        List<String> imageUrls;

        public CommentImageAdapter(String[] images, List<String> imageUrls) {
            this.images = images;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            if (images != null && images.length > 0) {
                // Caps the cell count at nine: 12 images give 9 cells and 4 give 4, while a null
                // or empty array gives 0.
                return images.length <= 9 ? images.length : 9;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the raw image value, not its display URL.
            return images[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call returns a newly built view, and its click listener gets this adapter and
            // the cell position.
            String image = images[position];
            ImageView imageView = CommentAdapter.this.createImageView(image);
            imageView.setOnClickListener(new ImageViewClickListener(this, position));
            return imageView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /** Callbacks to the host of the comment panel. */
    interface CommentListener {

        void onCommentClick(ArticleComment comment);

        void onCommentsEmpty();

    }

    /**
     * Binds one comment's text, images, video or voice.
     */
    class CommentContentHolder extends VoiceViewHolder {
        /**
         * The content area of one row, built once per row view and bound again for each comment
         * shown in it.
         */
        final CommentAdapter adapter = CommentAdapter.this;
        View view;
        ArticleComment comment;
        EmoticonTextView contentText;
        RelativeLayout videoLayout;
        ImageView videoThumb;
        GridViewForEmbed imageGrid;
        RelativeLayout voicePlayLayout;
        View voiceLayout;
        List<ImageView> imageViews;
        View divider;

        /**
         * Looks up the content views inside the post_content view that fillData passes. The
         * comment argument is kept in a field, but bind receives the item to show each time.
         */
        CommentContentHolder(View view, ArticleComment comment) {
            this.view = view;
            this.comment = comment;

            // rootView and the voice controls are set before initVoice(), which uses them.
            rootView = view;
            contentText = (EmoticonTextView) view.findViewById(R.id.post_text);
            voiceLayout = view.findViewById(R.id.post_voice);
            playButton = (ImageView) voiceLayout.findViewById(R.id.btn_play);
            pauseButton = (ImageView) voiceLayout.findViewById(R.id.btn_pause);
            continueButton = (ImageView) voiceLayout.findViewById(R.id.btn_continue);
            lengthText = (EmoticonTextView) voiceLayout.findViewById(R.id.comment_length);
            progressBar = (ProgressBar) voiceLayout.findViewById(R.id.progressBar);

            imageGrid = (GridViewForEmbed) view
                    .findViewById(R.id.post_images_grid);

            videoLayout = (RelativeLayout) view.findViewById(R.id.rela_video);
            videoThumb = (ImageView) view.findViewById(R.id.img_video);

            imageGrid = (GridViewForEmbed) view
                    .findViewById(R.id.post_images_grid);

            voicePlayLayout = (RelativeLayout) view
                    .findViewById(R.id.lay_voice_play);
            imageViews = new ArrayList<>();
            divider = view.findViewById(R.id.line_article_item);
            initVoice(CommentAdapter.this.activity);
        }


        @Override
        protected void onPlayStateChanged(int state) {
            // Maps the play states to control visibility: 0 shows only play, and 1 shows play with
            // the progress bar. 2 hides play and shows pause with the animation running, and 3
            // shows continue and pause. The animation runs only in state 2, and any other value
            // changes nothing.
            switch (state) {
                case 0:
                    playButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.INVISIBLE);
                    playingAnimation.stop();
                    break;
                case 1:
                    playButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.INVISIBLE);
                    playingAnimation.stop();
                    break;
                case 2:
                    playButton.setVisibility(View.GONE);
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    playingAnimation.start();
                    break;
                case 3:
                    playButton.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    playingAnimation.stop();
                    break;
                default:
                    break;
            }
        }

        public VoiceViewHolder.VoiceInfo getVoiceInfo() {
            // Exposes the inherited audioInfo so the outer class can reach the clip's playing
            // path.
            return audioInfo;
        }

        @Override
        public void onVoiceStopped() {
            // The base class resets its state first, then the host activity may resume its video.
            super.onVoiceStopped();
            resumeActivityPlayback();
        }

        public void resumeActivityPlayback() {
            // The pending flag is cleared before acting, so each pending request resumes at most
            // once. With resumeAfterComment false the request is simply dropped, and hosts other
            // than the two video activities are left alone.
            if(resumePending) {
                resumePending = false;
                if(resumeAfterComment) {
                    if(CommentAdapter.this.activity instanceof VideoDetailActivity) {
                        ((VideoDetailActivity) CommentAdapter.this.activity).shouldPlay = true;
                        ((VideoDetailActivity) CommentAdapter.this.activity).togglePlayback();
                    } else if(CommentAdapter.this.activity instanceof VideoListShowActivity) {
                        ((VideoListShowActivity) CommentAdapter.this.activity).setVideoPlaying(true);
                    }
                }
            }
        }

        void bind(final ArticleComment comment) {
            // A null comment hides the whole content view; the next call with a comment makes it
            // visible again, which recycled rows need.
            if (comment == null) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.VISIBLE);
            voicePlayLayout.setOnClickListener(new AudioPlayClickListener(this));
            // Each branch sets the visibility of every content part, because the view may have
            // shown another comment type before; unknown types hide the content.
            switch (comment.getType()) {
                case 0: // text, images or video
                    if (StringUtils.hasContent(comment.getText())) {
                        contentText.setText(comment.getText(),
                                comment.getAtUsers());
                        contentText.setVisibility(View.VISIBLE);
                    } else {
                        contentText.setVisibility(View.GONE);
                    }
                    voiceLayout.setVisibility(View.GONE);
                    // With image display turned off in the application, both the images and the
                    // video are hidden and only the text remains.
                    if (((ZhiyueApplication) CommentAdapter.this.activity.getApplication()).isImageDisplayEnabled()) {
                        String[] images = comment.getImages();
                        if (images != null && images.length > 0) {
                            videoLayout.setVisibility(View.GONE);
                            // Builds one display URL per image with ApiUrls.imageUrl and the
                            // screen width, so the list has as many entries as images and
                            // showImages picks its layout from that count.
                            List<String> clipedImageUrls = new ArrayList<String>(
                                    images.length);
                            ZhiyueApplication app = (ZhiyueApplication) CommentAdapter.this.activity
                                    .getApplication();
                            for (String image : images) {
                                clipedImageUrls.add(ApiUrls.imageUrl(image,
                                        app.getResources().getDisplayMetrics().widthPixels, 0));
                            }
                            showImages(images, clipedImageUrls);
                        } else {
                            // The video is shown only when it has both a thumbnail image and an
                            // mp4 address; otherwise the whole image area is hidden.
                            if (comment == null || comment.getVideo() == null || TextUtils.isEmpty(comment.getVideo().getImage()) || TextUtils.isEmpty(comment.getVideo().getMp4())) {
                                videoLayout.setVisibility(View.GONE);
                                imageGrid.setVisibility(View.GONE);
                                // The view root_img_comment is looked up and null-checked before
                                // use, here and in every other branch.
                                if (view.findViewById(R.id.root_img_comment) != null) {
                                    view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                                }
                            } else {
                                videoLayout.setVisibility(View.VISIBLE);
                                imageGrid.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(comment.getVideo().getImage()), videoThumb);
                                videoLayout.setOnClickListener(new VideoPreviewClickListener(this, comment));
                            }
                        }
                    } else {
                        videoLayout.setVisibility(View.GONE);
                        imageGrid.setVisibility(View.GONE);
                        if (view.findViewById(R.id.root_img_comment) != null) {
                            view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1: // voice
                    videoLayout.setVisibility(View.GONE);
                    imageGrid.setVisibility(View.GONE);
                    if (view.findViewById(R.id.root_img_comment) != null) {
                        view.findViewById(R.id.root_img_comment).setVisibility(View.GONE);
                    }
                    // Voice controls are bound only on SDK level 12 or above; below that, the text
                    // view shows a fixed message instead.
                    if (SystemManagers.getSdkVersion() >= 12) {
                        bindVoice(CommentAdapter.this.activity, CommentAdapter.this.playerManager, null, comment.getId(), false);
                        contentText.setVisibility(View.GONE);
                        voiceLayout.setVisibility(View.VISIBLE);
                        setVoiceLength(VoiceDurationFormatter.format(comment.getSecond()));
                    } else {
                        contentText.setVisibility(View.VISIBLE);
                        voiceLayout.setVisibility(View.GONE);
                        contentText.setText(R.string.voice_view_system_version_too_low);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Picks a layout by image count. One image fills alone_image_comment at aloneImageWidth x
         * aloneImageHeight, two go into two_images_root_view as twoImageSize squares, and three or
         * more use the grid, capped at nine. Each branch hides the other two layouts because the
         * row may be reused. Images load from the raw values, while click listeners get imageUrls.
         */
        private void showImages(String[] images, final List<String> imageUrls) {
            if (view.findViewById(R.id.root_img_comment) != null) {
                view.findViewById(R.id.root_img_comment).setVisibility(View.VISIBLE);
            }
            if (imageUrls.size() == 1) {
                ImageLoader.getInstance().displayImageSized((ImageView) view.findViewById(R.id.alone_image_comment), images[0], aloneImageWidth, aloneImageHeight);
                view.findViewById(R.id.alone_image_comment).setVisibility(View.VISIBLE);
                view.findViewById(R.id.alone_image_comment).setOnClickListener(new ImageListClickListener(this, imageUrls));
                view.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
                imageGrid.setVisibility(View.GONE);
            } else if (imageUrls.size() == 2) {
                ((LinearLayout) view.findViewById(R.id.two_images_root_view)).removeAllViews();
                // The row is emptied just before, so rebinding does not stack old images; index
                // gives each image's listener its position in imageUrls.
                int index = 0;
                for (String imageUrl : images) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(twoImageSize,
                            twoImageSize);
                    // The right margin separates the images, so the second image also carries one.
                    params.setMargins(0, 0, horizontalSpacing, 0);
                    ImageView imageView = new ImageView(CommentAdapter.this.activity);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setFocusable(false);
                    ImageLoader.getInstance().displayImageSized(imageView, imageUrl, twoImageSize, twoImageSize);
                    ((LinearLayout) view.findViewById(R.id.two_images_root_view)).addView(imageView);
                    imageView.setOnClickListener(new ImageIndexClickListener(this, imageUrls, index));
                    index++;
                }

                view.findViewById(R.id.alone_image_comment).setVisibility(View.GONE);
                view.findViewById(R.id.two_images_root_view).setVisibility(View.VISIBLE);
                imageGrid.setVisibility(View.GONE);
            } else {
                // A new grid adapter is made on each bind, so the grid always reflects the current
                // comment's images.
                imageGrid.setAdapter(new CommentImageAdapter(images, imageUrls));
                imageGrid.setVerticalSpacing(verticalSpacing);
                imageGrid.setHorizontalSpacing(verticalSpacing);

                view.findViewById(R.id.alone_image_comment).setVisibility(View.GONE);
                view.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Row adapter built on BGARecyclerViewAdapter with item_dialog_comment rows; fillData binds
     * each row.
     */
    class CommentViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<ArticleComment> {
        final CommentAdapter adapter = CommentAdapter.this;

        public CommentViewHolder(RecyclerView recyclerView, int layoutId) {
            super(recyclerView, layoutId);
        }

        @Override
        protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int position, ArticleComment item) {
            // A null item leaves the row as it was last bound.
            if (item == null) {
                return;
            }
            ImageView icon = holder.getImageView(R.id.idc_iv_avatar);
            TextView name = holder.getTextView(R.id.idc_tv_name);
            TextView content = holder.getTextView(R.id.post_text);
            TextView time = holder.getTextView(R.id.idc_tv_time);

            UserInfo userInfo = item.getUser();
            // A comment without a user object gets one built from its flat name and image fields,
            // stored back on the item so later binds reuse it.
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.setName(item.getUserName());
                userInfo.setAvatar(item.getUserImageId());
                item.setUser(userInfo);
            }
            ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(userInfo.getAvatar()), icon);
            icon.setOnClickListener(new AuthorClickListener(this, item, userInfo));

            // Empty values show as blank strings, so text left from a recycled row is replaced.
            name.setText(TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName());
            content.setText(TextUtils.isEmpty(item.getText()) ? "" : item.getText());
            long timeContent = item.getCreateTime();
            // A createTime of 0 or less shows no time.
            time.setText(timeContent > 0 ? DateUtils.formatTime(timeContent) : "");

            holder.getView(R.id.idc_container).setOnClickListener(new CommentClickListener(this, item));
            holder.getView(R.id.post_text).setOnClickListener(new ContainerClickListener(this, holder));
            TextView tv_reply_name = holder.getTextView(R.id.tv_reply_name);
            TextView tv_huifu = holder.getTextView(R.id.tv_huifu);
            // Reply labels are hidden first and shown only when the quote has a non-empty name, so
            // a recycled row never keeps an earlier reply name.
            tv_reply_name.setVisibility(View.GONE);
            tv_huifu.setVisibility(View.GONE);
            CommentQuoteBvo commentBvo = item.getQuote();
            if (commentBvo != null) {
                String replyName = commentBvo.getName();
                if (!TextUtils.isEmpty(replyName)) {
                    tv_huifu.setVisibility(View.VISIBLE);
                    tv_reply_name.setVisibility(View.VISIBLE);
                    tv_reply_name.setText(replyName);
                }
            }
            // The first bind of a row view creates its CommentContentHolder, binds it, then stores
            // it as the idc_container tag; later binds reuse that holder with the new item.
            Object holderTag = holder.getView(R.id.idc_container).getTag();
            if (holderTag == null) {
                CommentContentHolder contentHolder = new CommentContentHolder(holder.getView(R.id.post_content), item);
                contentHolder.bind(item);
                holder.getView(R.id.idc_container).setTag(contentHolder);
            } else
                ((CommentContentHolder) holderTag).bind(item);
        }

        @Override
        protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
                int viewType) {
            return null;
        }
    }
}
