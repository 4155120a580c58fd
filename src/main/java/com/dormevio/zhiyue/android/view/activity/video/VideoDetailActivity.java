/*
 * Plays one video article full-screen with its author, topic, address, summary and like, comment
 * and share counts. onCreateContent reads a card from the launching intent and walks it down to
 * the article's first video through loadArticleData, finishing when any link is missing. It then
 * finds the views, binds the data, starts looping playback with a cover image and builds the
 * comment list. Playback follows the shouldPlay flag: taps, lifecycle calls and login events set
 * it and then call togglePlayback. EventBus registration in onCreateContent is paired with
 * unregistering in onDestroy. Back and finish first close the comment panel or comment list before
 * leaving.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.eventdata.FeedItemHolder;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.eventdata.LoginStateEvent;
import com.dormevio.zhiyue.android.eventdata.VideoDetailRefreshEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.pili.pldroid.player.widget.PLVideoView;

import io.rong.eventbus.EventBus;

import java.util.List;

/**
 * Builds on VideoCommentActivity, whose setupFooter, discardComment, hideKeyboard and
 * resourceRecycler it uses for the comment and footer area.
 */
@NBSInstrumented
public class VideoDetailActivity extends VideoCommentActivity {
    private LayoutInflater inflater;
    /**
     * togglePlayback sends empty message 0 here when playback starts and removes it on pause.
     * onDestroy clears all messages and sets the field to null.
     */
    Handler mHandler = new ProgressHandler(this);
    PLVideoView videoView;
    ImageView coverView;
    ZhiyueModel zhiyueModel;

    LinearLayout footerView;
    TextView followView;
    ShareEventBinder watcherRegistry;
    /**
     * Whether the video should be playing. Writers set it first and then call togglePlayback,
     * which reads it.
     */
    public boolean shouldPlay = false;
    /**
     * Value of shouldPlay saved by suspendForEvent so that resumeFromEvent can bring back the
     * earlier play state.
     */
    private boolean wasPlayingBeforeEvent;
    /**
     * Set only by suspendForEvent, so resumeFromEvent does nothing unless a suspend came before
     * it.
     */
    private boolean pausedByEvent;
    private TextView tvName;
    private TextView tvAddress;
    private RelativeLayout userInfoLayout;
    private TextView shareCountView;
    TextView commentCountView;
    TextView agreeCountView;
    private LinearLayout shareLayout;
    private LinearLayout commentLayout;
    LinearLayout agreeLayout;
    ImageView agreeIcon;
    UserInfo user;
    private TextView subjectTitleView;
    private TextView tvTitle;
    RelativeLayout commentPanel;
    LinearLayout commentListLayout;

    private LinearLayout sendCommentLayout;

    GestureDetector mGestureDetector;

    ImageView zanIcon;
    View rootView;

    ProgressBar pbLoading;
    ArticleBvo articleBvo;
    private MixFeedItemBvo feedItem;
    ShareEventBinder.ShareEventCallback watcher;
    private ShareTargetList shareChannelManager;
    String shareSubtext;
    CharSequence shareTitleText;
    private ArticleContentTransform contentTransform;
    public LinearLayout addressLayout;

    /**
     * Stays empty when the feed item has no area description.
     */
    String areaId = "";
    private ImageView avatarView;
    /**
     * Created once by loadComments and reused by every later call.
     */
    CommentAdapter videoControls;
    ProgressBar bottomProgress;
    private ImageView playIcon;
    private ImageView closeView;
    private VideoBvo videoBvo;
    ArticleList shareSNSManager;
    private int heightPixels;
    private int widthPixels;

    private ZhiyueApplication zhiyueApplication;
    private String commentEntry;
    String shareEntry;
    private String entry;
    private String entryId;
    private String subEntry;
    /**
     * Card taken from the intent. loadArticleData reads the entry strings and the feed item from
     * it.
     */
    private CardMetaAtom cardMeta;

    final void updateProgress() {
        // The player position is cast to int before it is written to the bottom progress bar.
        int progress = (int) this.videoView.getCurrentPosition();
        this.bottomProgress.setProgress(progress);
    }

    /**
     * Builds the comment list under the video, as the comment button does on first use; show also
     * opens it.
     */
    final void loadComments(boolean show) {
        // The adapter is built only on the first call. When the article has no creator, a null
        // user id is passed.
        if (videoControls == null) {
            videoControls = new CommentAdapter(this, commentListLayout, articleBvo.getId(), resourceRecycler,
                    user != null ? user.getUserId() : null, new CommentDialogCallback(new CommentDialogOpener(this)));
        }
        if (show) {
            videoControls.show();
        }
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);

        // A missing card means nothing can be shown, so the activity finishes before any layout is
        // set.
        cardMeta = ArticleJumper.getArticleAtom(getIntent());
        if (cardMeta == null) {
            notice("文章数据不完整");
            finish();
            return;
        }
        loadArticleData();
        // loadArticleData has already finished the activity when the data is incomplete
        if (this.videoBvo == null) {
            return;
        }
        // The layout is set only after the data is known to be complete. Because the finish()
        // calls above run while commentPanel and commentListLayout are still null, the finish
        // override falls straight through to super.finish.
        setContentView(R.layout.activity_video_detail);
        EventBus.getDefault().register(this);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        heightPixels = displayMetrics.heightPixels;
        widthPixels = displayMetrics.widthPixels;
        // A video without an mp4 path cannot play. The activity finishes after EventBus
        // registration, and onDestroy unregisters it.
        if (TextUtils.isEmpty(this.videoBvo.getMp4())) {
            this.finish();
            return;
        }

        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        shareSNSManager = zhiyueModel.getShareSNSManager();
        inflater = getLayoutInflater();
        contentTransform = zhiyueApplication.getArticleContentTransform();

        mGestureDetector = new GestureDetector(this, new GestureListener());
        // initView must run first because every later bind step uses the views it finds. The
        // comment adapter is built last but not shown.
        initView();
        setupFooter();//评论点赞分享的数据
        initListener();
        bindUserInfo();
        bindArticleInfo();
        setupVideoPlayer();
        loadComments(false);
    }

    /**
     * Walks card to feed item, to subject, to article, to first video. The first null link, or an
     * empty video list, finishes the activity and leaves videoBvo null, which onCreateContent
     * checks.
     */
    private void loadArticleData() {
        if (cardMeta.linkParam != null) {
            shareEntry = cardMeta.linkParam.shareEntry;
            commentEntry = cardMeta.linkParam.commentEntry;
            entry = cardMeta.linkParam.entry;
            subEntry = cardMeta.linkParam.subEntry;
            entryId = cardMeta.linkParam.entryId;
        }

        // Empty or null entry strings become "" so later share and comment calls always get a
        // non-null value.
        if (TextUtils.isEmpty(shareEntry)) {
            shareEntry = "";
        }

        if (TextUtils.isEmpty(commentEntry)) {
            commentEntry = "";
        }

        feedItem = cardMeta.getMixFeedItemBvo();
        if (feedItem == null) {
            this.finish();
            return;
        }

        TopicListBean subject;

        subject = feedItem.getSubject();

        if (subject == null) {
            this.finish();
            return;
        }
        articleBvo = subject.getArticleBvo();

        if (articleBvo == null) {
            this.finish();
            return;
        }

        List<VideoBvo> videoBvos = null;
        user = articleBvo.getCreator();
        videoBvos = articleBvo.getVideos();
        if (videoBvos != null && videoBvos.size() != 0) {
            // Only the first video of the list is played. Any others are ignored.
            videoBvo = videoBvos.get(0);
            if (this.videoBvo == null) {
                this.finish();
                return;
            }
            AreaDesc areaDesc = this.feedItem.getAreaDesc();
            if (areaDesc != null) {
                this.areaId = areaDesc.getAreaId();
            }
        } else {
            this.finish();
            return;
        }

    }


    private void setupFooter() {
        // The footer needs only an Article with the id and item id copied from the article.
        Article article = new Article();
        article.setId(this.articleBvo.getId());
        article.setItemId(this.articleBvo.getItemId());
        this.setupFooter(footerView, feedItem, article, commentEntry, new CommentPostCallback(this));
    }

    private void refreshFollowState() {
        // Anonymous users cannot be checked with the server, so the creator's cached following
        // count decides. Logged-in users get a fresh query through checkFollowStatus. The caller
        // must make sure user is non-null.
        if (this.zhiyueModel.isUserAnonymous()) {
            //未登陆匿名
            int following = user.getFollowing();

            // The button stays hidden for the viewer's own posts and for user id "0". For any
            // other creator, a following count of 0 or less shows it.
            if (!StringUtils.equals(user.getUserId(), zhiyueModel.getUserId()) && !StringUtils.equals(this.user.getUserId(), "0")) {
                if (following <= 0) {
                    followView.setVisibility(View.VISIBLE);
                } else {
                    followView.setVisibility(View.GONE);
                }
            } else {
                followView.setVisibility(View.GONE);
            }
        } else {
            //已登陆用户
            this.checkFollowStatus(this.user.getUserId());
        }
    }

    private void setupVideoPlayer() {
        // Set up before start(): the path, looping playback and, when the video has an image, a
        // cover sized to the screen width and height in pixels.
        videoView.setDisplayAspectRatio(1);
        videoView.setVideoPath(videoBvo.getMp4());
        videoView.setLooping(true);
        if (!TextUtils.isEmpty(videoBvo.getImage())) {
            String coverUrl = ApiUrls.imageUrl(videoBvo.getImage(), widthPixels, heightPixels);
            Glide.with(this).asBitmap().load(coverUrl).into(new CoverImageTarget(this));
            videoView.setCoverView(coverView);
        }
        videoView.start();
        // The loading spinner is shown right after start() while the stream prepares.
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void bindArticleInfo() {

        // The subject title becomes clickable only when it is non-empty. The click opens the topic
        // list with the subject id and clip id.
        SubjectArticleInfo subject = articleBvo.getSubjectInfo();
        if (subject != null) {
            String title = subject.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Wraps the title in '#' marks without doubling them. "travel" becomes "#travel#",
                // "#travel" becomes "#travel#", and "#travel#" is left as it is.
                subjectTitleView.setText("" + (title.startsWith("#") ? "" : "#") + title + (title.endsWith("#") ? "" : "#"));
                String clipId = subject.getClipId();
                String subjectId = subject.getSubjectId();
                subjectTitleView.setOnClickListener(new TopicListOpener(this, subjectId, clipId));
            }

        }

        // Address and summary rows are hidden when their text is empty, so the layout does not
        // keep blank lines.
        if (articleBvo!=null && !TextUtils.isEmpty(articleBvo.getAddress())) {
            addressLayout.setVisibility(View.VISIBLE);
            tvAddress.setText(articleBvo.getAddress());
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        if (articleBvo!=null && !TextUtils.isEmpty(articleBvo.getSummary())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(articleBvo.getSummary());
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Counts are shown as plain decimal numbers. A share count of 5 is shown as "5".
        ArticleStatBvo stat = articleBvo.getStat();
        int agrees = stat.getAgrees();
        int comments = stat.getComments();
        int shares = stat.getShares();

        shareCountView.setText(String.valueOf(shares));
        agreeCountView.setText(String.valueOf(agrees));
        commentCountView.setText(String.valueOf(comments));
        bindAgreeState();
        bindCommentClick();
        bindShareClick();
    }

    //分享
    private void bindShareClick() {

        shareLayout.setOnClickListener(new DetailActionClickListener(this));
    }

    //评论
    private void bindCommentClick() {

        commentLayout.setOnClickListener(new CommentDialogOpener(this));
    }

    //点赞
    private void bindAgreeState() {

        // The pressed or white icon shows whether the viewer has already agreed. The click
        // listener then handles the toggle.
        agreeIcon.setImageResource(this.articleBvo.isAgreed() ? R.drawable.icon_zan_press : R.drawable.icon_zan_white);
        agreeLayout.setOnClickListener(new VideoDetailLikeClickListener(this));
    }

    /**
     * Returns null when ArticleBuilder throws. The exception is only printed, so callers must
     * check for null.
     */
    protected Article buildArticle(ArticleBvo bvo) {
        Article article = null;
        HtmlParserImpl htmlParser = ZhiyueApplication.getInstance().getHtmlParserImpl();
        try {
            article = ArticleBuilder.make(bvo, new ArticleAbstractTransform(htmlParser.getSize(), htmlParser), htmlParser, ZhiyueApplication.getInstance().getZhiyueModel().getMaxArticleImageWidth());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return article;
    }

    //用户信息
    private void bindUserInfo() {
        if (this.user == null) {
            this.userInfoLayout.setVisibility(View.GONE);
        } else {
            // The avatar is loaded only when a name is present, so an empty name keeps the view's
            // existing image.
            String avatarName = this.user.getAvatar();
            if (!TextUtils.isEmpty(avatarName)) {
                ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(avatarName), avatarView);
            }

            String userName = user.getName();
            // The name is shown with an "@" prefix, so "lin" becomes "@lin". An empty name shows
            // nothing.
            tvName.setText(TextUtils.isEmpty(userName) ? "" : ("@" + userName));
            userInfoLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setOnClickListener(new ShareClickListener(this));
            refreshFollowState();
        }
    }


    private void initListener() {
        followView.setOnClickListener(new ActivityClickListener(this));
        closeView.setOnClickListener(new VideoDetailCloseClickListener(this));
        this.videoView.setOnPreparedListener(new PreparedListener(this));
        this.videoView.setOnInfoListener(new VideoInfoListener(this));
        this.sendCommentLayout.setOnClickListener(new SendCommentClickListener(this));
        //监听器
        if (this.watcherRegistry == null) {
            this.watcherRegistry = new ShareEventBinder(this);
            this.watcher = new ShareEventListener(this);
            this.watcherRegistry.setCallback(this.watcher);
        }

        commentPanel.setOnClickListener(new CommentPanelClickListener(this));
        commentListLayout.setOnClickListener(new CommentListClickListener(this));
    }

    /**
     * Carries out the play state in shouldPlay. When playing, the play icon is hidden and progress
     * messages start. When paused, the icon is shown and pending progress messages are removed.
     */
    public void togglePlayback() {
        if (shouldPlay) {
            videoView.start();
            playIcon.setVisibility(View.GONE);
            mHandler.sendEmptyMessage(0);
        } else {
            videoView.pause();
            playIcon.setVisibility(View.VISIBLE);
            mHandler.removeMessages(0);
        }

    }

    private void initView() {

        // The immersion bar is set up before any view lookup. It keeps light status-bar text,
        // resizes for the keyboard and starts with the keyboard hidden.
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(R.id.top_view);
        immersionBar.statusBarDarkFont(false);
        immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        immersionBar.init();

        rootView = findViewById(R.id.root);
        followView = (TextView) findViewById(R.id.tv_follow);
        tvTitle = (TextView) findViewById(R.id.tv_avd_title);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.lin_video_address);
        tvAddress = (TextView) rootView.findViewById(R.id.avd_tv_subject_address);
        pbLoading = (ProgressBar) this.findViewById(R.id.loading);
        bottomProgress = (ProgressBar) this.findViewById(R.id.bottom_progress);
        playIcon = (ImageView) findViewById(R.id.avd_iv_play);
        videoView = (PLVideoView) findViewById(R.id.pl_videoView);
        coverView = (ImageView) findViewById(R.id.iv_thumb);
        closeView = (ImageView) findViewById(R.id.vmc_iv_close);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        userInfoLayout = (RelativeLayout) findViewById(R.id.ll_user_info);
        shareCountView = (TextView) findViewById(R.id.tv_share_num);
        commentCountView = (TextView) findViewById(R.id.tv_comment_num);
        agreeCountView = (TextView) findViewById(R.id.tv_agree_num);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        agreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        agreeIcon = (ImageView) findViewById(R.id.iv_agree);
        footerView = (LinearLayout) findViewById(R.id.footer_view);

        sendCommentLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
        //评论区
        commentPanel = (RelativeLayout) findViewById(R.id.avd_rl_comment);

        commentListLayout = (LinearLayout) findViewById(R.id.ll_comment_list);

        subjectTitleView = (TextView) findViewById(R.id.avd_tv_subject_title);

        //点赞icon
        zanIcon = (ImageView) findViewById(R.id.iv_zan);


    }


    /**
     * Does nothing without an article. The share target list is created once and reused. The Weibo
     * text comes from the social share block when there is one, and otherwise from the article's
     * own Weibo text.
     */
    final void showShareDialog() {
        if (articleBvo != null) {
            CommunityItem communityItem = buildShareContent();
            if (shareChannelManager == null) {
                shareChannelManager = new ShareTargetList(this.getActivity());
            }

            List<ShareChannel> shareChannel = this.shareChannelManager.getShareTargets();
            ShareDialogHelper.show(zhiyueApplication, getActivity(), inflater, shareChannel, communityItem, 0, new ShareActionCallback(this), null, 1, !TextUtils.isEmpty(shareTitleText), shareTitleText, shareSubtext, articleBvo.getSocialShare() != null ? articleBvo.getSocialShare().getWeiboDesc() : articleBvo.getWeiboShareText());
        }

    }

    private CommunityItem buildShareContent() {
        List<ImageInfo> imageInfos = null;
        CommunityShareContentWithImage shareContent;
        // Without a social share block, the share content is built from the article's own title,
        // images, share text and cut URL. Otherwise it uses the social share's title, description,
        // image and URL.
        if (articleBvo == null || articleBvo.getSocialShare() == null) {
            imageInfos = articleBvo.getImages();
            String title = articleBvo.getTitle();
            // For category 11, a non-blank title gets a dash and the app name appended, so "Hello"
            // in app "Zhiyue" becomes "Hello——Zhiyue". For other categories, a non-blank title is
            // kept unchanged. In both cases a blank title becomes the creator's name, or a fixed
            // admin label, followed by a fixed suffix and the app name.
            if (articleBvo.getCat() == 11) {
                if (StringUtils.isBlank(title)) {
                    if (articleBvo.getCreator() != null) {
                        title = articleBvo.getCreator().getName() + "的动态——" + zhiyueApplication.getAppName();

                    } else {
                        title = "管理员的动态——" + zhiyueApplication.getAppName();
                    }
                } else {
                    title = title + "——" + zhiyueApplication.getAppName();

                }
            } else if (StringUtils.isBlank(title)) {
                if (articleBvo.getCreator() != null) {
                    title = articleBvo.getCreator().getName() + "的动态——" + zhiyueApplication.getAppName();

                } else {
                    title = "管理员的动态——" + zhiyueApplication.getAppName();
                }
            }

            shareContent = new CommunityShareContentWithImage("", title, articleBvo.getId(), articleBvo.getItemId(), articleBvo.getShareText(), getShareImageIndex(), articleBvo.getCuttURL(), imageInfos, null, zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        } else {
            imageInfos = CommunityItem.parseImageInfos(articleBvo.getSocialShare().getImage());
            shareContent = new CommunityShareContentWithImage("", articleBvo.getSocialShare().getTitle(), articleBvo.getId(), articleBvo.getItemId(), articleBvo.getSocialShare().getDesc(), getShareImageIndex(), articleBvo.getSocialShare().getUrl(), imageInfos, null, zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        }

        // The image URL is taken from the list at getShareImageIndex, so the list must have an
        // entry at that index.
        if (imageInfos != null && !imageInfos.isEmpty()) {
            ImageInfo info = imageInfos.get(getShareImageIndex());
            shareContent.setImageUrl(this.contentTransform.getImageUrl(info.getImageId(), info));
        }

        // The share callback is reset on the shared SNS manager each time content is built, so it
        // reports back to this activity.
        shareSNSManager.setListener(new SNSShareCallback(this));
        // The area id is attached only in city mode and only when the feed item has an area.
        if (feedItem != null && zhiyueModel.isCity()) {
            AreaDesc areaDesc = feedItem.getAreaDesc();
            if (areaDesc != null) {
                shareContent.setAreaId(areaDesc.getAreaId());
            }
        }


        shareContent.setEntry(shareEntry);
        return shareContent;
    }

    /**
     * Re-reads the count from the article's stat object, so callers change the stat first and then
     * call this.
     */
    public void refreshShareCount() {
        int shares = articleBvo.getStat().getShares();
        shareCountView.setText(String.valueOf(shares));
    }

    /**
     * Always rebuilds the share item from the article's own fields, never from the social share
     * block, with the image at getShareImageIndex. It then passes the item and the codes 1, 2 and
     * 3 to the share dialog's result handler.
     */
    protected void handleShareResult(int requestCode, int resultCode, Intent data) {
        List<ImageInfo> shareImages = this.articleBvo.getImages();
        CommunityItem shareItem = new CommunityShareContentWithImage("", this.articleBvo.getTitle(), this.articleBvo.getId(), this.articleBvo.getItemId(), this.articleBvo.getShareText(), this.getShareImageIndex(), this.articleBvo.getCuttURL(), shareImages, null, this.zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        if (shareImages != null && !shareImages.isEmpty()) {
            ImageInfo info = shareImages.get(this.getShareImageIndex());
            shareItem.setImageUrl(this.contentTransform.getImageUrl(info.getImageId(), info));
        }

        CommunityShareDialog.handleActivityResult(requestCode, resultCode, data, this.getActivity(), shareItem, 1, 2, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 2 and 3 are the same codes passed to CommunityShareDialog.handleResult. Code 9
        // with RESULT_OK bumps only the local share count, so 5 shown becomes 6.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                this.handleShareResult(requestCode, resultCode, data);
                break;
            case 9:
                if (resultCode == RESULT_OK && this.articleBvo != null && this.articleBvo.getStat() != null) {
                    ArticleStatBvo stat = this.articleBvo.getStat();
                    stat.setShares(stat.getShares() + 1);
                    this.refreshShareCount();
                }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and its end is recorded after it, so the whole base
        // creation is timed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // videoView is null when creation stopped early. Playback restarts only if shouldPlay was
        // set before the pause.
        if (this.videoView != null) {
            if (this.shouldPlay) {
                this.togglePlayback();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.videoView != null) {
            // Pausing here leaves shouldPlay unchanged, so onResume can restart playback the user
            // had not stopped.
            this.videoView.pause();
        }

        // The current feed item is posted on EventBus on every pause.
        EventBus.getDefault().post(new FeedItemHolder(feedItem));

    }

    /**
     * Events arrive on the main thread. A refresh re-checks follow state and a follow change
     * updates the button, both only when there is a creator. A login-state status of 0 suspends
     * playback and any other status resumes it.
     */
    public void onEventMainThread(Object event) {
        if (event != null) {
            if (event instanceof VideoDetailRefreshEvent) {
                if (this.user != null) {
                    this.refreshFollowState();
                }
            } else if (event instanceof FollowChangedEvent) {
                FollowChangedEvent followEvent = (FollowChangedEvent) event;
                if (this.user != null) {
                    this.setFollow(followEvent.getFollow());
                }
            } else if (event instanceof LoginStateEvent) {
                if (((LoginStateEvent) event).status == 0) {
                    this.suspendForEvent();
                } else {
                    this.resumeFromEvent();
                }
            }
        }

    }

    /**
     * Saves the play state before forcing a pause. A second suspend before a resume saves false,
     * because shouldPlay is already false, so a later resume will not restart playback.
     */
    public void suspendForEvent() {
        this.pausedByEvent = true;
        this.wasPlayingBeforeEvent = this.shouldPlay;
        this.shouldPlay = false;
        this.togglePlayback();
    }

    /**
     * Clears the event flag and plays again only if playback was on at the suspend. After a
     * suspend while paused, this only clears the flag.
     */
    public void resumeFromEvent() {
        if (this.pausedByEvent) {
            this.pausedByEvent = false;
            if (this.wasPlayingBeforeEvent) {
                this.shouldPlay = true;
                this.togglePlayback();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first so that no event reaches the activity while playback and
        // handlers are being released.
        EventBus.getDefault().unregister(this);
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

        if (this.mHandler != null) {
            // Removing every message and setting the handler to null stops any further progress
            // updates after destroy.
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }

        if (this.watcherRegistry != null) {
            this.watcherRegistry.remove();
            this.watcherRegistry = null;
        }

        super.onDestroy();
    }

    /**
     * Anonymous users are sent to login with request code 1 and the creator's id. Logged-in users
     * send a follow request whose result goes to FollowActionCallback.
     */
    public void followAuthor() {
        if (this.zhiyueModel != null) {
            if (this.zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.startWithEntry(this, 1, AuthRequestFactory.AuthEntry.MESSAGE, this.user.getUserId());
            } else {
                (new FollowRequest(this.zhiyueModel)).follow(this.user.getUserId(), new FollowActionCallback(this));
            }
        }

    }

    /**
     * Sets the follow button from a new follow value, where 1 hides it and any other value shows
     * it. When the value differs from the cached one, the button is hidden for the viewer's own
     * posts or user id "0". Otherwise it changes, and the new value is stored on the user.
     * Example: cached 0, follow 1, another creator: the button is hidden and following becomes 1.
     */
    final void setFollow(int follow) {
        int following = this.user.getFollowing();
        int visible = View.VISIBLE;
        if (following == follow) {
            if (follow == 1) {
                visible = View.GONE;
            }

            this.followView.setVisibility(visible);
        } else {
            if (!StringUtils.equals(this.user.getUserId(), this.zhiyueModel.getUserId()) && !StringUtils.equals(this.user.getUserId(), "0")) {
                if (follow == 1) {
                    visible = View.GONE;
                }

                this.followView.setVisibility(visible);
                this.user.setFollowing(follow);
            } else {
                this.followView.setVisibility(View.GONE);
            }

        }
    }


    //订阅状态
    private void checkFollowStatus(String userId) {
        // An empty id or an anonymous user makes no query. For the viewer's own id or "0" the
        // button is hidden at once, but the basic-user query still runs and its callback sets the
        // final state.
        if (!TextUtils.isEmpty(userId)) {
            if (this.zhiyueModel.isUserAnonymous()) {
                return;
            }
            if (StringUtils.equals(userId, this.zhiyueModel.getUserId()) || StringUtils.equals(this.user.getUserId(), "0")) {
                this.followView.setVisibility(View.GONE);
            }
            new UserBasicQuery(this, userId)
                    .setCallback(new VideoDetailFollowStateCallback(this))
                    .execute(new Void[0]);

        }
    }

    @Override
    public void finish() {
        // Closes the comment panel first, then the comment list. Only when both are hidden or
        // missing does the activity really finish, so back closes one layer at a time.
        if ((commentPanel != null) && commentPanel.getVisibility() == View.VISIBLE) {
            commentPanel.setVisibility(View.GONE);
        } else if ((commentListLayout != null) && commentListLayout.getVisibility() == View.VISIBLE) {
            commentListLayout.setVisibility(View.GONE);
        } else {
            super.finish();
        }
    }

    @Override
    public void discardComment() {
        // After the base class discards the draft, the keyboard is hidden and the comment panel is
        // closed.
        super.discardComment();
        ViewUtils.hideKeyboard(this);
        this.commentPanel.setVisibility(View.GONE);
        this.hideKeyboard();
    }

    /**
     * Index into the article's image list used for the share image. 0 means the first image.
     * Subclasses may override it.
     */
    protected int getShareImageIndex() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Records the start with the monitor before super.onStart and marks its end after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Turns taps on the video area into actions: a double tap likes the article, and a confirmed
     * single tap toggles playback.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        final VideoDetailActivity activity = VideoDetailActivity.this;


        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event, which the gesture detector needs in order to
            // go on and report taps and double taps.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击的第二下Touch down时触发
            if (!articleBvo.isAgreed()) {
                agreeLayout.performClick();
                zanIcon.setVisibility(View.VISIBLE);
                ObjectAnimator anim = ObjectAnimator.ofFloat(zanIcon, "alpha", 1f, 0f);
                anim.setDuration(1000);
                anim.start();
                anim.addListener(new ZanFadeListener(this));
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The new play state is the opposite of what the player is doing now, read from the
            // player rather than from shouldPlay.
            if (videoView.isPlaying()) {
                shouldPlay = false;
            } else {
                shouldPlay = true;
            }
            togglePlayback();
            return super.onSingleTapConfirmed(e);
        }
    }
}
