/*
 * Shows one video entry of a feed as a full-screen page: the player, the author row with a follow
 * button, the topic and address chips, the title, the counters, and the agree and collect buttons.
 * All three constructors run init, which inflates the layout and looks up the child views; only
 * the close button is wired at that point. setData(MixFeedItemBvo) reduces the feed entry to a
 * subject, an article, its author and its first video, then calls setData(), which installs the
 * listeners and binds the user, the texts and the player in that order. Most helper listeners and
 * tasks are built with this view, and the send*Event methods share four event beans that cleanData
 * replaces before each report.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerCustom;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.eventdata.CollectEvent;
import com.dormevio.zhiyue.android.eventdata.KeyFlag;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.CenteredImageSpan;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

import java.util.List;

@NBSInstrumented
public class VideoDetailView extends RelativeLayout {

    public boolean hasStarted = false;
    public RelativeLayout userInfoLayout;
    public ImageView avatarImage;
    public TextView tvName;
    public TextView tvAddress;
    public TextView followView;
    public View rootView;
    public LinearLayout addressLayout;
    public LinearLayout commentLayout;
    public LinearLayout collectLayout;
    public ImageView commentIcon;
    public TextView commentText;
    public LinearLayout sendCommentLayout;
    public LinearLayout topicLayout;
    public TextView subjectTitle;
    public LinearLayout agreeLayout;
    public LinearLayout shareLayout;
    public ImageView agreeIcon;
    public ImageView collectIcon;
    public TextView shareNum;
    public ImageView closeButton;
    public ImageView zanIcon;
    public JZVideoPlayerCustom videoPlayer;
    public ImageView playIcon;
    public TextView commentNum;
    public TextView agreeNum;
    public TextView collectNum;
    public TextView tvTitle;
    public SeekBar seekBar;
    public ImageView thumbImage;
    /**
     * Tag for the Logger output from bindAddress.
     */
    String TAG = "VideoDetailView";
    ZhiyueModel zhiyueModel;
    ArticleBvo articleBvo;
    /**
     * First entry of the article's video list; setData() binds nothing until this and articleBvo
     * are both set.
     */
    private VideoBvo video;
    /**
     * These four beans are shared by every send*Event method and are replaced by cleanData at the
     * start of each report, so values set for one report never carry into the next.
     */
    private EiDataBean eiData;
    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;
    private EiSTBean eiST;
    private View topView;
    /**
     * Only assigned when the new feed item has an area descriptor; otherwise the value from an
     * earlier setData call is kept.
     */
    String areaId;
    private ZhiyueApplication zhiyueApp;
    UserInfo user;
    CommentPanel videoAct;
    private MixFeedItemBvo feedItem;
    /**
     * Either the feed item's own subject or a TopicListBean that setData builds around the bare
     * article.
     */
    private TopicListBean subject;
    GestureDetector mGestureDetector;

    /**
     * Screen size in pixels is read once in init and later used as the requested size of the
     * poster image in bindVideo.
     */
    private int heightPixels;
    private int widthPixels;

    public VideoDetailView(Context context) {
        super(context);
        init();
    }

    public VideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Stored for callers; initListener gives the player an AutoCompletionForwarder built with this
     * view rather than this field itself.
     */
    public Jzvd.OnAutoCompletionListener onAutoCompletionListener;

    public void setAutoOnCompletionListener(Jzvd.OnAutoCompletionListener
                                                    onAutoCompletionListener) {
        this.onAutoCompletionListener = onAutoCompletionListener;
    }

    /**
     * Shared by all three constructors. inflate with this as the root attaches the layout and
     * returns this view, so the lookups on rootView find the inflated children.
     */
    private void init() {
        zhiyueApp = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApp.getZhiyueModel();
        heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        rootView = inflate(getContext(), R.layout.item_video_detail, this);
        // 初始化View
        followView = (TextView) rootView.findViewById(R.id.tv_follow);
        tvTitle =  rootView.findViewById(R.id.tv_avd_title);
        addressLayout = rootView.findViewById(R.id.lin_video_address);
        tvAddress =  rootView.findViewById(R.id.avd_tv_subject_address);
        playIcon = (ImageView) rootView.findViewById(R.id.avd_iv_play);
        videoPlayer =  rootView.findViewById(R.id.videoView);
        seekBar = (SeekBar) rootView.findViewById(R.id.video_seekbar);
        thumbImage = (ImageView) rootView.findViewById(R.id.iv_thumb);
        closeButton = (ImageView) rootView.findViewById(R.id.vmc_iv_close);

        avatarImage = rootView.findViewById(R.id.iv_avatar);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);

        userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.ll_user_info);

        shareNum = rootView.findViewById(R.id.tv_share_num);
        commentNum =  rootView.findViewById(R.id.tv_comment_num);
        collectNum = rootView.findViewById(R.id.tv_collect_num);
        agreeNum = rootView.findViewById(R.id.tv_agree_num);

        shareLayout = rootView.findViewById(R.id.ll_share);
        commentLayout =  rootView.findViewById(R.id.ll_comment);
        collectLayout = rootView.findViewById(R.id.ll_collect);
        agreeLayout =  rootView.findViewById(R.id.ll_agree);
        agreeIcon = rootView.findViewById(R.id.iv_agree);
        collectIcon = rootView.findViewById(R.id.iv_collect);

        sendCommentLayout =  rootView.findViewById(R.id.ll_send_comment);

        subjectTitle = rootView.findViewById(R.id.avd_tv_subject_title);
        topicLayout =  rootView.findViewById(R.id.lin_topic);

        zanIcon = rootView.findViewById(R.id.iv_zan);

        commentIcon =  rootView.findViewById(R.id.img_comment_icon);
        commentText =  rootView.findViewById(R.id.text_comment_text);

        topView = rootView.findViewById(R.id.top_view);

        // From API 19 the top spacer gets match-parent width and zero height; on older releases it
        // keeps its layout parameters from the XML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LayoutParams ivToolBarLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            topView.setLayoutParams(ivToolBarLayoutParams);
        }
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The close button is the only control wired here; every other listener waits for a
        // successful setData().
        closeButton.setOnClickListener(new DetailViewCloseClickListener(this));

    }


    /**
     * Returns early at several points (null item, no subject and no article, no article object, no
     * videos, null first video); fields assigned before the exit keep their new values, later ones
     * keep old values, and nothing is rebound.
     */
    public void setData(MixFeedItemBvo feedItem) {
        if (feedItem == null) {
            return;
        }
        this.feedItem = feedItem;
        subject = feedItem.getSubject();
        VoArticleDetail article = feedItem.getArticle();
        if (subject == null && article == null) return;
        // A feed item that carries only an article is wrapped in a new TopicListBean so the rest
        // of the code can always read the article through subject.getArticleBvo().
        if (subject == null && article != null) {
            TopicListBean subjectBvo = new TopicListBean();
            subjectBvo.setArticleBvo(article);
            subject = subjectBvo;
        }
        articleBvo = subject.getArticleBvo();
        if (articleBvo == null) return;
        user = articleBvo.getCreator();//获取作者信息

        List<VideoBvo> videos = articleBvo.getVideos();

        if (videos == null || videos.size() == 0) return;
        ClipMeta clipMeta = zhiyueModel.getAppClips().getClip(articleBvo.getClipId());
        // Collect button rule: it is visible only when the clip template is 20 and there is no
        // sticky KeyFlag keyed "FeedVideoViewHolder" or that flag is disabled; an enabled flag
        // hides it for every template. Example: template 20 with an enabled flag gives GONE,
        // template 20 with no flag gives VISIBLE.
        KeyFlag keyFlag =  EventBus.getDefault().getStickyEvent(KeyFlag.class);
        if (keyFlag != null && "FeedVideoViewHolder".equals(keyFlag.getKey())){
            if (!keyFlag.isEnabled()){
                if (clipMeta != null && clipMeta.getTemplate() == 20){
                    collectLayout.setVisibility(View.VISIBLE);
                }else {
                    collectLayout.setVisibility(View.GONE);
                }
            }else {
                collectLayout.setVisibility(View.GONE);
            }
        }else {
            if (clipMeta != null && clipMeta.getTemplate() == 20){
                collectLayout.setVisibility(View.VISIBLE);
            }else {
                collectLayout.setVisibility(View.GONE);
            }
        }

        // Only the first video of the list is played; any others are ignored.
        video = videos.get(0);
        if (video == null) return;

        AreaDesc areaDesc = feedItem.getAreaDesc();
        if (areaDesc != null)
            areaId = areaDesc.getAreaId();
        // Binding happens only after video and areaId are updated, so the bind methods read the
        // new item.
        setData();

    }

    /**
     * Rebinds from the current fields and does nothing until both articleBvo and video are set.
     * Each call creates new listener objects and a new GestureDetector, replacing the earlier
     * ones.
     */
    public void setData() {
        if (null == articleBvo) {
            return;
        }
        if (null == video) {
            return;
        }
        initListener();
        bindUser();//绑定用户信息
        bindTitleAndAddress();//绑定视频标题和话题
        bindVideo();//绑定视频
    }


    /**
     * 监听事件
     */
    private void initListener() {
        // GestureListener is an inner class, so it reads whatever articleBvo is current when a tap
        // arrives.
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        // Touches on the player's surface container go to GestureTouchListener, which is built
        // with this view.
        videoPlayer.setSurfaceContainerOnTouchListener(new GestureTouchListener(this));
        commentLayout.setOnClickListener(new CommentEntryClickListener(this));
        shareLayout.setOnClickListener(new LikeClickListener(this));
        sendCommentLayout.setOnClickListener(new LoginGatedClickListener(this));
        followView.setOnClickListener(new RefreshClickListener(this));
        videoPlayer.setOnErrorListener(new VideoErrorListener(this));
        videoPlayer.setAutoOnCompletionListener(new AutoCompletionForwarder(this));
    }


    /**
     * A double tap can only add an agree, never remove it; a confirmed single tap calls play() on
     * the player.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        final VideoDetailView detailView = VideoDetailView.this;


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // When the article is already agreed, the double tap is passed on without any event,
            // task or animation.
            if (articleBvo.isAgreed()) {
                return super.onDoubleTap(e);
            }
            // buildArticle returns null when ArticleBuilder throws, in which case the double tap
            // does nothing.
            Article article = buildArticle(articleBvo);
            if (article == null) {
                return super.onDoubleTap(e);
            }
            String articleId = article.getId();
            // The event reports the new state (!isAgreed) while the task receives the original
            // state. Example: not yet agreed gives action "1" in the event and false for
            // updateAgreeState.
            boolean isAgreed = article.getUserStat().isAgreed();//原状态：是否点赞
            sendAgreeEvent(!isAgreed, "doubleClick");
            updateAgreeState(article, isAgreed);
            zanIcon.setVisibility(View.VISIBLE);
            // Shows the zanIcon overlay and fades its alpha from 1 to 0 over 1000 ms; the end
            // listener is built with the gesture listener.
            ObjectAnimator zanAnim = ObjectAnimator.ofFloat(zanIcon, "alpha", 1.0f, 0.0f);
            zanAnim.setDuration(1000);
            zanAnim.start();
            zanAnim.addListener(new AnimatorEndListener(this));
            return super.onDoubleTap(e);
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            videoPlayer.play();
            return super.onSingleTapConfirmed(e);
        }


        /**
         * Returning true marks the down event as handled, so the detector goes on to recognize
         * single and double taps from the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

    }


    /*
     * 关注按钮的点击事件
     */
    final void sendFollowEvent() {
        cleanData();
        eiSourceBean.setbType("10003");
        eiSourceBean.setClipId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getClipId()) ? articleBvo.getClipId() : "");
        eiSourceBean.setCc("videoDetail");
        eiData.setFollowUserId(user != null && !TextUtils.isEmpty(user.getUserId()) ? user.getUserId() : "");
        eiData.setVideoId(video != null && !TextUtils.isEmpty(video.getMp4()) ? video.getMp4() : "");
        eiData.setItemId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getItemId()) ? articleBvo.getItemId() : "");
        eiST.setFollow("10");
        eventInfoBean.setD(eiData);
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setT("900009");
        eventInfoBean.setSt(eiST);
        Gson gson = new Gson();
        // The instanceof test always holds for the freshly created Gson, so the
        // NBSGsonInstrumentation.toJson branch is the one that runs.
        new EventReporter().logTimedOriginEvent("10012", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, eventInfoBean) : gson.toJson(eventInfoBean));
    }

    /**
     * 清除缓存数据
     */
    private void cleanData() {
        eiData = null;
        eiData = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
        eiST = null;
        eiST = new EiSTBean();
    }

    /*
     * 关注按钮对用户的请求
     */
    public void follow() {
        if (zhiyueModel != null) {
            if (zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.startWithEntry((Activity) getContext(), 1, AuthRequestFactory.AuthEntry.MESSAGE, user.getUserId());
            } else {
                new FollowRequest(zhiyueModel)
                        .follow(user.getUserId(), new FollowViewCallback(this));
            }
        }
    }


    /**
     * 绑定底部话题和标题
     */
    private void bindTitleAndAddress() {
        //按屏幕宽度估算话题与地点可显示的字数
        int maxEmsNum;
        int mWidth = ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();//获取屏幕宽度
        // Estimates how many characters fit on each side: half of the width left after 109 dp and
        // 8 dp, minus 30 dp, divided by the text size in pixels and floored. Example: 1080 px
        // width, dp2px results of 327, 24 and 90 px and a 36 px text size give (1080 − 327 − 24) /
        // 2 − 90 ≈ 274, and 274 / 36 ≈ 7.6, floored to 7.
        maxEmsNum = (int) Math.floor((((mWidth
                - DisplayUtils.dp2px(this.getContext(), 109)
                - DisplayUtils.dp2px(this.getContext(), 8))/2
                - DisplayUtils.dp2px(this.getContext(), 30)
                ) / tvAddress.getTextSize()));
        // Subject title, subject id and clip id stay empty strings when the article has no subject
        // info.
        if (articleBvo != null) {
            String title = "";
            String address = "";
            String clipId = "";
            String subjectId = "";
            if (articleBvo.getSubjectInfo() != null) {
                title = articleBvo.getSubjectInfo().getTitle();
                clipId = articleBvo.getSubjectInfo().getClipId();
                subjectId = articleBvo.getSubjectInfo().getSubjectId();
            }
            if (!TextUtils.isEmpty(articleBvo.getAddress())) {
                address = articleBvo.getAddress();
            }
            // Four cases: address only, topic only, both, or neither; in the last case both rows
            // are hidden.
            if (!TextUtils.isEmpty(address) && TextUtils.isEmpty(title)) {//只有地点，没有话题
                // bindAddress can still hide the address row when the article has no lbs value.
                bindAddress();
                topicLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(address)) {//有话题，没有地点
                addressLayout.setVisibility(View.GONE);
                topicLayout.setVisibility(View.VISIBLE);
                bindSubject(title, subjectId, clipId);
            } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(address)) {//既有话题，也有地点
                topicLayout.setVisibility(View.VISIBLE);
                bindAddress();
                bindSubject(title, subjectId, clipId);

                // When both chips show and the address is too long, its width is traded against
                // the title's. Example: maxEmsNum 7, address 12 chars, title 4 chars: maxEmsNum
                // becomes 6, the address gets 2 × 6 − 4 − 1 = 7 ems and the title 5. A title
                // exactly equal to maxEmsNum matches neither branch, and when the address fits
                // nothing is changed, so limits set earlier stay in place.
                int addressLength = address.length();
                int titleLength = title.length();
                if (addressLength > maxEmsNum && titleLength < maxEmsNum) {
                    maxEmsNum--;
                    tvAddress.setMaxEms(2 * maxEmsNum - titleLength - 1);
                    subjectTitle.setMaxEms(titleLength + 1);
                } else if (addressLength > maxEmsNum && titleLength > maxEmsNum) {
                    maxEmsNum--;
                    tvAddress.setMaxEms(maxEmsNum);
                    subjectTitle.setMaxEms(maxEmsNum);
                }

            } else {
                addressLayout.setVisibility(View.GONE);
                topicLayout.setVisibility(View.GONE);
            }
        }
        // Falls back to the summary when there is no title; with neither, the title row is hidden.
        if (null != articleBvo && !TextUtils.isEmpty(articleBvo.getTitle())) {
            tvTitle.setVisibility(VISIBLE);
            setTitle(articleBvo.getTitle());
        } else if (null != articleBvo && !TextUtils.isEmpty(articleBvo.getSummary())) {
            tvTitle.setVisibility(VISIBLE);
            setTitle(articleBvo.getSummary());
        } else {
            tvTitle.setVisibility(GONE);
        }
        // articleBvo is non-null here because setData() checks it, but getStat() is used without a
        // null check and must return a stat object.
        ArticleStatBvo stat = articleBvo.getStat();
        int agreeCnt = stat.getAgrees();
        int cmtCnt = stat.getComments();
        int shareCnt = stat.getShares();
        int likeCnt = stat.getLikes();
        // A count of zero or below shows the label text instead of a number; the collect label is
        // always text.
        shareNum.setText(shareCnt > 0 ? String.valueOf(shareCnt) : "分享");
        agreeNum.setText(agreeCnt > 0 ? String.valueOf(agreeCnt) : "点赞");
        commentNum.setText(cmtCnt > 0 ? String.valueOf(cmtCnt) : "评论");
        collectNum.setText("收藏");
        bindAgreeState();
        bindCollectState();
    }

    /**
     * 绑定底部地点信息
     */
    private void bindAddress() {
        // The address row needs both an lbs string and an address; otherwise it is hidden.
        if (articleBvo != null && !TextUtils.isEmpty(articleBvo.getLbs()) && !TextUtils.isEmpty(articleBvo.getAddress())) {
            try {
                final String lbs = articleBvo.getLbs();
                final String address = articleBvo.getAddress();
                addressLayout.setVisibility(View.VISIBLE);
                tvAddress.setText(address);
                Logger.debug(TAG, "address : " + address + "   lbs : " + lbs);
                if (StringUtils.hasContent(lbs)) {
                    // lbs is split on commas, the first part taken as latitude and the second as
                    // longitude. Example: "30.5,114.3" gives lat "30.5" and lng "114.3", passed to
                    // the listener in lng, lat order. With fewer than two parts the row shows but
                    // gets no click listener.
                    String[] split = lbs.split(",");
                    if (split != null && split.length >= 2) {
                        String lat = split[0];
                        String lng = split[1];
                        addressLayout.setOnClickListener(new ServiceRoadmapClickListener(this, lng, lat, address));
                    }
                }
            } catch (Exception e) {
                // An exception is only logged; the row may already have been made visible with its
                // text set.
                Logger.errorWithThrowable(TAG, " error ", e);
            }
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定话题标题
     */
    private void bindSubject(String title, String subjectId, String clipId) {
        // Strips one leading and one trailing '#', so "#travel#" is shown as "travel"; inner '#'
        // characters are kept.
        if (title.startsWith("#")) {
            title = title.substring(1, title.length());
        }
        if (title.endsWith("#")) {
            title = title.substring(0, title.length() - 1);
        }
        subjectTitle.setText(title);
        subjectTitle.setOnClickListener(new ViewTopicClickListener(this, subjectId, clipId));
    }

    /**
     * Titles longer than 25 characters are cut to their first 26; every title then gets "..." and
     * the four-character read-all label. Example: a 30-character title becomes 26 + 3 + 4 = 33
     * characters, and characters 29 to 33 are replaced by the icon.
     */
    private void setTitle(String title) {
        String mTitle;
        if (title.length() > 25) {
            mTitle = title.substring(0, 26) + "..." + "查看全文";
        } else {
            mTitle = title + "..." + "查看全文";
        }

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(mTitle);
        Drawable d = getContext().getResources().getDrawable(R.drawable.icon_read_all_article);
        d.setBounds(0, 0, DisplayUtils.dp2px(getContext(), 42), DisplayUtils.dp2px(getContext(), 14));
        CenteredImageSpan span = new CenteredImageSpan(d);
        //把图片start到end之间的文本用图片替代
        style.setSpan(span, mTitle.length() - 4, mTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(style);
        tvTitle.setOnClickListener(new ViewActionClickListener(this));
    }

    /**
     * Throttle state for reportView: the last reported article id, starting as "0", and the time
     * of that report in milliseconds.
     */
    private String lastArticleId = "0";
    private long time = 0;

    /**
     * The article open and the view statistic run only when the article differs from the last one
     * reported or at least 3000 ms have passed. Example: the same article at 0 s and 2 s reports
     * once; called again at 3.5 s it reports again. The feed-view statistic at the end is sent on
     * every call with a non-null article, outside this throttle. feedItem is non-null whenever
     * articleBvo is set, because setData assigns it first.
     */
    public void reportView() {
        long mTime = System.currentTimeMillis();
        if (articleBvo != null) {
            if (!StringUtils.equals(lastArticleId, articleBvo.getId()) || mTime - time >= 3 * 1000) {
                lastArticleId = articleBvo.getId();
                time = mTime;
                openArticle(getContext(), articleBvo, false);
                // The feed item's from value selects the page type sent with the view task; any
                // value other than the three listed falls back to a subject-based task.
                String from = feedItem.getFrom();//影响页面来源
                if (StringUtils.equals(from, "hotArticle")) {
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
                            ArticleViewTask.ViewPageType.TRENDINGLIST,
                            articleBvo.getItemId(),
                            feedItem.getPostion(),
                            ArticleViewTask.kindOfBvoAlt(articleBvo)));
                } else if (StringUtils.equals(from, "profile")) {
                    String curUserId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
                    UserInfo creator = articleBvo.getCreator();
                    String creatorId = (creator != null ? creator.getUserId() : "");
                    ArticleViewTask.ViewPageType pageType;
                    // A profile page showing the viewer's own post gets VIPCENTER_OTHER, and
                    // anyone else's post gets USER_ACTIVITYS.
                    if (StringUtils.equals(creatorId, curUserId)) {
                        // 自己
                        pageType = ArticleViewTask.ViewPageType.VIPCENTER_OTHER;
                    } else {
                        // 他人
                        pageType = ArticleViewTask.ViewPageType.USER_ACTIVITYS;
                    }
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
                            pageType,
                            articleBvo.getItemId(),
                            feedItem.getPostion(),
                            ArticleViewTask.kindOfBvoAlt(articleBvo)));
                } else if (StringUtils.equals(from, "from_article_posts")) {
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
                            ArticleViewTask.ViewPageType.ARTICLEPOSTLIST,
                            articleBvo.getItemId(),
                            feedItem.getPostion(),
                            ArticleViewTask.kindOfBvoAlt(articleBvo)));
                } else {
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(
                            subject.getClipId(),
                            articleBvo.getItemId(),
                            feedItem.getPostion(),
                            subject.getSubjectId()));
                }
            }
            if (feedItem.getFeedInfo() != null) {
                FeedInfoBvo feedInfoBvo = feedItem.getFeedInfo();
                StatisticalUtil.feedView(
                        feedInfoBvo.getFeedId(),
                        feedInfoBvo.getPosition(),
                        feedItem.getType(),
                        subject.getArticleBvo() != null ? subject.getArticleBvo().getId() : "", "2");
            }
        }
    }

    /**
     * The icon reflects articleBvo.isAgreed() at bind time, and the click listener is reinstalled
     * on every bind.
     */
    private void bindAgreeState() {
        agreeIcon.setImageResource(articleBvo.isAgreed() ? R.drawable.icon_video_zan_red : R.drawable.icon_video_zan_white);
        agreeLayout.setOnClickListener(new LikeToggleClickListener(this));
    }

    private void bindCollectState() {
        collectIcon.setImageResource(articleBvo.isStarred() ? R.drawable.icon_video_collect_select : R.drawable.icon_video_collect);
        collectLayout.setOnClickListener(new FavoriteClickListener(this));
    }

    /**
     * Acts only on a sticky CollectEvent with key "collect" and action "clicked". Logged-in users
     * start a StarArticleTask with the article's original starred state; for anonymous users the
     * event is still removed, so the click is dropped rather than replayed on a later call.
     */
    public void setCollect() {
        CollectEvent flag = EventBus.getDefault().getStickyEvent(CollectEvent.class);
        if (null != flag && null != flag.getKey() && ("collect".equals(flag.getKey()))
                && null != flag.getAction() && ("clicked").equals(flag.getAction())) {
            if (!zhiyueModel.isUserAnonymous()) {
                Article article = null;
                if (articleBvo != null) {
                    article = buildArticle(articleBvo);
                }
                if (null != article) {
                    boolean currentStarred = article.getUserStat().isStarred();//原状态
                    boolean isLoggedIn = zhiyueApp.isLoggedIn();
                    new StarArticleTask(this, article, currentStarred, isLoggedIn)
                            .setCallback(new VideoStarCallback(this, article, currentStarred))
                            .execute();
                }
            }
            EventBus.getDefault().removeStickyEvent(CollectEvent.class);
        }
    }

    /**
     * 更新文章点赞状态
     *
     * @param currentAgreed 当前状态
     */
    final void updateAgreeState(final Article article, final boolean currentAgreed) {
        new AgreeArticleTask(this, article, currentAgreed)
                .setCallback(new VideoAgreeCallback(this, article, currentAgreed)).execute();
    }

    /**
     * 发送点赞消息
     *
     * @param opStyle 操作样式（如双击：doubleClick）
     */
    final void sendAgreeEvent(boolean type, String opStyle) {
        cleanData();
        eiSourceBean.setbType("10003");
        eiSourceBean.setClipId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getClipId()) ? articleBvo.getClipId() : "");
        eiSourceBean.setItemId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getItemId()) ? articleBvo.getItemId() : "");
        eiSourceBean.setCe("videoDetail");
        eiData.setAction(type ? "1" : "2");
        eiData.setOpStyle(opStyle);
        eiData.setVideoId(video != null && !TextUtils.isEmpty(video.getMp4()) ? video.getMp4() : "");
        eiST.setAgree("7");
        eventInfoBean.setD(eiData);
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setT("900009");
        eventInfoBean.setSt(eiST);
        Gson gson = new Gson();
        new EventReporter().logTimedOriginEvent("10010", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, eventInfoBean) : gson.toJson(eventInfoBean));
    }

    /**
     * 发送评论埋点
     *
     * @param subject                 是否是话题
     * @param isCommentIcon           是否是评论标签
     * @param isCommentPanelBtnSubmit 是否是点击评论提交按钮
     */
    final void sendCommentEvent(boolean isCommentPanelBtnSubmit, boolean isCommentIcon, boolean subject) {
        cleanData();
        eiSourceBean.setbType("10003");
        if (isCommentPanelBtnSubmit) {
            eiSourceBean.setCe("videoDetailCommentBt");
        } else if (isCommentIcon) {
            eiSourceBean.setCe("videoDetailCommentIconBt");
        } else if (subject) {
            eiSourceBean.setCe("videoDetailSubectBt");
            eiData.setTagetSubjectId(articleBvo != null && articleBvo.getSubjectInfo() != null && !TextUtils.isEmpty(articleBvo.getSubjectInfo().getSubjectId()) ? articleBvo.getSubjectInfo().getSubjectId() : "");
        }
        eiData.setVideoId(video != null && !TextUtils.isEmpty(video.getMp4()) ? video.getMp4() : "");
        eiData.setClipId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getClipId()) ? articleBvo.getClipId() : "");
        eiData.setItemId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getItemId()) ? articleBvo.getItemId() : "");
        eventInfoBean.setD(eiData);
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setT("900009");
        eventInfoBean.setSt(eiST);
        Gson gson = new Gson();
        new EventReporter().logTimedOriginEvent("10008", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, eventInfoBean) : gson.toJson(eventInfoBean));
    }

    /**
     * 发送播放事件
     */
    final void sendPlayEvent(double playTime, double duration) {
        cleanData();
        eiSourceBean.setClipId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getClipId()) ? articleBvo.getClipId() : "");
        eiData.setItemId(articleBvo != null && !TextUtils.isEmpty(articleBvo.getItemId()) ? articleBvo.getItemId() : "");
        eiData.setVideoId(video != null && !TextUtils.isEmpty(video.getMp4()) ? video.getMp4() : "");
        eiData.setTotalTime("" + duration);
        eiData.setPlayTime("" + playTime);
        eiData.setItemType("video");
        eiST.setView("9");
        eventInfoBean.setD(eiData);
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setT("900009");
        eventInfoBean.setSt(eiST);
        Gson gson = new Gson();
        new EventReporter().logTimedEvent("3", "10001", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, eventInfoBean) : gson.toJson(eventInfoBean));
    }

    /**
     * Returns null when ArticleBuilder throws; every caller in this view checks for null before
     * using the result.
     */
    protected Article buildArticle(ArticleBvo articleBvo) {

        HtmlParserImpl htmlParser = ZhiyueApplication.getInstance().getHtmlParserImpl();

        Article article = null;
        try {
            article = ArticleBuilder
                    .make(articleBvo,
                            new ArticleAbstractTransform(htmlParser.getSize(), htmlParser),
                            htmlParser,
                            ZhiyueApplication.getInstance()
                                    .getZhiyueModel().getMaxArticleImageWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return article;
    }

    /**
     * 绑定作者信息
     */
    private void bindUser() {
        if (user != null) {
            String userAvatarUrl = user.getAvatar();
            if (!TextUtils.isEmpty(userAvatarUrl)) {
                ImageLoader.getInstance().displayImageWithOptions(ApiUrls.originalImageUrl(userAvatarUrl),
                        avatarImage, ImageLoader.getAvatarOptions());
            }
            String userName = user.getName();
            tvName.setText(TextUtils.isEmpty(userName) ? "" : "@" + userName);
            userInfoLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setOnClickListener(new UserAvatarClickListener(this));

            bindFollowState();
        } else {
            avatarImage.setBackgroundResource(R.drawable.default_avatar_ios7);
            followView.setVisibility(GONE);
        }
    }

    /**
     * 关注可见状态
     */
    public void bindFollowState() {
        if (zhiyueModel.isUserAnonymous()) {
            if (articleBvo.isAnonymous()) {//匿名条目也不允许关注
                followView.setVisibility(View.GONE);
            } else if (user != null) {
                int followingType = user.getFollowing();
                String curUserId = zhiyueModel.getUserId();
                String artUserId = user.getUserId();
                if (!StringUtils.equals(artUserId, curUserId) && !StringUtils.equals(artUserId, "0")//去除自己和系统用户
                        && followingType <= 0) {
                    followView.setVisibility(VISIBLE);
                } else {
                    followView.setVisibility(View.GONE);

                }
            } else {
                followView.setVisibility(VISIBLE);
            }
        } else {
            if (null != user) {
                requestFollowStatus(user.getUserId());//请求关注状态
            }
        }

    }

    /**
     * 请求关注状态
     */
    private void requestFollowStatus(String userId) {
        if (articleBvo.isAnonymous()) {//匿名条目也不允许关注
            followView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(userId)) return;
        if (zhiyueModel.isUserAnonymous()) return;//未登录的话不显示关注按钮
        String curUserId = zhiyueModel.getUserId();
        String artUserId = user.getUserId();
        if (!StringUtils.equals(userId, curUserId) && !StringUtils.equals(artUserId, "0")) {//去除自己和系统用户
            UserBasicTask followStateTask = new UserBasicTask(this, userId);
            followStateTask.setCallback(new FollowStateCallback(this)).execute();
        } else {
            followView.setVisibility(View.GONE);
        }
    }

    /**
     * A status of 1 hides the button and any other value shows it. When the status differs from
     * the cached following value, the viewer's own posts and user "0" hide the button and leave
     * the cache unchanged; otherwise the cache is updated. Example: cached 0, status 1, another
     * author: hidden, and following becomes 1.
     */
    public void setFollow(int followStatus) {
        if (user != null) {
            int followingType = user.getFollowing();
            if (followingType == followStatus) {//如果没变化
                if (followStatus == 1) {
                    followView.setVisibility(GONE);
                } else {
                    followView.setVisibility(VISIBLE);
                }
            } else {//变化时 取消关注则显示关注按钮
                String curUserId = zhiyueModel.getUserId();
                String artUserId = user.getUserId();
                if (StringUtils.equals(artUserId, curUserId) || StringUtils.equals(artUserId, "0")) {//过滤自己和系统用户（自己取消关注后，不显示关注按钮）
                    followView.setVisibility(View.GONE);
                } else {
                    if (followStatus == 1) {
                        followView.setVisibility(GONE);
                    } else {
                        followView.setVisibility(VISIBLE);
                    }
                    user.setFollowing(followStatus);
                }


            }

        }
    }

    private void bindVideo() {
        // The mp4 address is passed through the application proxy, and the player is set up with
        // the proxied URL.
        String videoUrl = ZhiyueApplication.getProxy(getContext()).getProxyUrl(video.getMp4());
        videoPlayer.setUp(videoUrl, "", 1);
        videoPlayer.setSeekBar(seekBar, false);
        videoPlayer.setOnVideoListener(new VideoPlayerListener(this));
        //获取第一帧
        if (!TextUtils.isEmpty(video.getImage())) {
            Glide.with(this.getContext())
                    .asBitmap()
                    .load(ApiUrls.imageUrl(video.getImage(), widthPixels, heightPixels))
                    .into(new PosterBitmapTarget(this));
        }

    }

    /**
     * The context must be an Activity, because it is cast when the ArticleOpener is created.
     * Deleted articles show a toast, and all others open by item id.
     */
    protected void openArticle(Context context, ArticleBvo article, boolean isPosts) {
        ArticleOpener articleOpener = new ArticleOpener((Activity) context);
        if (article.isDeleted()) {
            ToastUtils.showToast(context, "原文已删除，无法查看");
        } else {
            articleOpener.gotoArticleItemId(
                    article.getItemId(), true, 0, 0, isPosts);
        }
    }

    public void setVideoAct(CommentPanel videoAct) {
        this.videoAct = videoAct;
    }

    /**
     * Created with the view, before any setData; it is a StatCountCallback bound to this view and
     * typed as CommentPanel.CommentRefresher.
     */
    CommentPanel.CommentRefresher gestureListener = new StatCountCallback(this);

    /**
     * Calls release() on the player rather than a pause method; the video is set up again only
     * through bindVideo, which runs from setData().
     */
    public void pause() {
        videoPlayer.release();
    }
}
