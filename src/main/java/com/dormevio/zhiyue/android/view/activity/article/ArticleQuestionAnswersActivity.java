/*
 * Shows a question-style article with its answers, using a comment list whose header holds the
 * title, creator info, help-user avatars and share buttons, and a footer that switches between
 * action buttons and a comment or voice input. onCreateImpl takes the article from articleAtom and
 * builds the views through initViews. It then creates the CommentListView, and either renders
 * straight from the article detail cache through setArticleData or calls loadComments, before
 * requesting help info. setArticleData binds the title, address, help users and creator info,
 * wires the comment actions and sort toggle, and restores a saved draft; it depends on the views
 * and commentView that initViews creates. Share, follow, red-packet and reply actions go to
 * listener objects that are given this activity. finish, onSaveInstanceState and
 * onRestoreInstanceState each save non-empty typed text as a draft keyed by user, article and
 * replyToCommentId.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.eventdata.ToggleFlag;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleStat;
import com.dormevio.zhiyue.android.model.meta.article.UserStat;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.TracerHelper;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.CachedImageFetcher;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentListView;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController.CommentDraft;
import com.dormevio.zhiyue.android.view.activity.article.commentview.VoiceCommentRecorder;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.widget.DragView;
import com.dormevio.zhiyue.android.view.widget.PopupDialog;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the emoticon input listener and callback, passing selections and backspace on to
 * commentView, and handles keyboard visibility so the footer buttons come back when the keyboard
 * closes.
 */
@ThreadCount(4)
@NBSInstrumented
public class ArticleQuestionAnswersActivity extends ArticleActivityView implements EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback, CommentsAdapter.CommentTouchCallback {
    /**
     * Floor number read from the launch intent in initViews; a non-empty value switches sorting to
     * newest first and makes setArticleData schedule a FloorLocateRunnable 1500 ms after binding.
     */
    private String floor;// 楼层
    /**
     * Created in initViews and used for nearly all input, draft and result handling; it stays null
     * if onCreateImpl returns early because articleAtom is missing.
     */
    public CommentController commentView;
    ViewGroup footerContainer;
    /**
     * Its visibility doubles as the footer mode: GONE means the input panel is in use, which
     * onKeyboardHidden checks before bringing the buttons back.
     */
    View footerButtons;
    // 加载失败
    LoadFailedView loadFailedView;
    /**
     * Set by bindShareEntrance to the archive link only when that link starts with "http",
     * otherwise to an empty string, and handed to the share dialog.
     */
    String replyLinkUrl;
    /**
     * Hint with colored spans built by bindShareEntrance; whether it is empty decides the flag
     * passed to ShareDialogHelper.
     */
    CharSequence replyHint;
    Button headerRightButton;
    DragView shareButton;
    CommentListView commentList;
    ReplyClickListener replyListener;
    CommentPostedListener commentPostedListener;
    /**
     * Computed in initViews: false only when the logged-in user's id equals the creator's id.
     */
    boolean isNotOwner; // 不是创建者
    /**
     * Computed in initViews: true for an admin or for the creator.
     */
    boolean canManageArticle; // 能够操作贴子
    private PopupDialog popupDialog;
    CreatorInfoView creatorInfoView;
    CreatorInfoView creatorInfoViewBottom;
    UserStat userStat;

    /**
     * 标题（在文中显示）
     */
    TextView titleView;

    /**
     * 回答相关的视图
     */
    AnswerHeaderView answerHeader;
    public View redPacketNotice;
    ViewStub redPacketStub;
    /**
     * Holds the last agree-type (source type 2) red packet that showRedPacketNotice chose to
     * display.
     */
    RedPacketData pendingRedPacket;

    User currentUser;
    /**
     * Copy of article.getFollow() taken by updateFollowButton, where 1 means followed.
     */
    int follow;
    View articleHeaderView;

    LinearLayout helpUsersRoot;
    ViewGroup helpUsersContainer;
    View allShareView;

    VoiceCommentRecorder voiceInput;

    ArticleList shareSNSManager;

    UserInfo articleCreator;
    ArticleStat articleStat;

    /**
     * Set when a comment is posted; makes finish return result code 5 with the article id.
     */
    boolean commented = false;
    /**
     * When true, onDestroy runs a PendingSaveTask.
     */
    boolean pendingSave = false;
    boolean pendingFlag = false;

    /**
     * false sends sort value 1 and true sends 0 to both CommentListView and commentLoader;
     * initViews sets it before onCreateImpl builds the list, so the initial order follows the
     * floor parameter.
     */
    boolean sortNewestFirst = false;
    /**
     * When true, finish adds the agree count and agree state to the result intent.
     */
    boolean agreedChanged = false;
    int userCnt;

    AudioPlayer audioPlayer;

    /**
     * Reset to false in checkRedPacket whenever the user has not agreed.
     */
    boolean followRedPacketShown = false;
    /**
     * Reply target used as part of the draft key; showCommentInput resets it to "0" for a direct
     * answer and ReplyClickListener sets it to the chosen comment's id.
     */
    String replyToCommentId = "0";

    /**
     * Starts true and is cleared as soon as setArticleData begins binding.
     */
    boolean articleRendering = true;

    /**
     * Set in onCreateImpl from the link parameters or the intent's comment-first flag.
     */
    boolean openCommentOnStart = false;

    /**
     * Handler created with the activity; onDestroy clears all of its pending callbacks, including
     * the delayed scroll posted by scrollToTop.
     */
    Handler handler = new Handler();

    /**
     * When true, finish returns result code 2, taking priority over the commented and agree
     * results.
     */
    private boolean deleted = false;


    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Trace markers wrap the whole setup; the end marker is not reached when articleAtom is
        // missing.
        TracerHelper.beginTracer("ArticleForumActivity_onCreateImpl");
        super.onCreateImpl(savedInstanceState);
        // articleAtom is checked right after the superclass setup; if it is null an error is shown
        // and no layout is set, so every view field stays null.
        if (articleAtom == null) {
            showError(R.string.error_article_data);
            return;
        }
        // A link parameter asking for comments, or any nonzero atCommentId, opens comments on
        // start. For example, atCommentId 5 with toComment false still sets the flag. toComment is
        // then cleared on the link parameter.
        if (articleAtom.linkParam != null && (articleAtom.linkParam.toComment || articleAtom.linkParam.atCommentId != 0L)) {
            openCommentOnStart = true;
            articleAtom.linkParam.toComment = false;
        } else if (ArticleJumper.getCommentFirst(getIntent())) {
            openCommentOnStart = true;
        }

        // The layout has to be set before initHeader and the findViewById calls inside initViews.
        setContentView(R.layout.article_question_and_answers);
        super.initHeader(false);

        // Local copies of the article, stat, creator and user stat; a cache hit below replaces all
        // four.
        article = articleAtom.getArticle();
        articleStat = article.getStat();
        articleCreator = article.getCreator();
        userStat = article.getUserStat();

        // Text the user typed before the activity was recreated; initViews passes it to
        // VoiceCommentRecorder, and an empty string means nothing to restore.
        String _commentState = "";
        if (savedInstanceState != null) {
            _commentState = savedInstanceState.getString("bundle_comment_state");
        }

        // 加载主体
        TracerHelper.beginTracer("ArticleForumActivity_init_view");
        initHeaderButton();
        initViews(_commentState);
        TracerHelper.endTracer("ArticleForumActivity_init_view");
        // Records whether the cache hit below already rendered the article, which decides whether
        // loadComments runs.
        boolean setArticle = false;
        audioPlayer = new AudioPlayer();
        shareSNSManager = zhiyueModel.getShareSNSManager();
        replyListener = new ReplyClickListener();
        commentPostedListener = new CommentPostedListener();
        // Sort value 0 means newest first and 1 means oldest first. The floor number and the used
        // comment id let the list position itself, and the empty-state text is shown when no more
        // comments load.
        commentList = new CommentListView(this, (LoadMoreListView) findViewById(R.id.list), articleHeaderView, article.getId(), article.getCreator(), replyListener, commentPostedListener, sortNewestFirst ? 0 : 1, 1, "", getString(R.string.forum_no_more_comment), article.getCmts(), true,
                article.getItemId(), articleCreator != null ? articleCreator.getUserId() : null, !article.isClientContribItem(), new CommentItemClickListener(this), this, ArticleJumper.getFloorNum(getIntent()), article.getUsedCommentId());

        // Loads comments starting from atCommentId, which comes from the superclass.
        commentList.refreshSince(atCommentId);
        if (article != null) {
            // Looks the article up in the detail cache by item id. On a hit the article and its
            // derived creator, stat and user stat are replaced before setArticleData(null), so
            // binding uses cached values; the null bundle means no draft is restored.
            Article articleCache = ZhiyueApplication.getInstance().getArticleDetailCacheUtils().getArticle(article.getItemId());
            if (articleCache != null) {
                Logger.debug("ArticleActivityView", "ArticleForumActivity  articleDetailCache != null ");
                article = articleCache;
                updateFollowButton();
                articleAtom.setArticle(article);
                articleCreator = article.getCreator();
                articleStat = article.getStat();
                userStat = article.getUserStat();
                articleContentView.setArticle(article, article.getContent());
                setArticleData(null);
                setArticle = true;
            }
        }

        // Comments are loaded through commentLoader only on a cache miss.
        if (!setArticle) {
            loadComments();
        }

        // Help info is requested on both paths.
        loadHelpInfo();
        TracerHelper.endTracer("ArticleForumActivity_onCreateImpl");
    }


    private void initHeaderButton() {
        this.headerRightButton = (Button) findViewById(R.id.btn_header_right_0);
    }

    /**
     * Bolds the whole title with one span from 0 to its length; an empty or missing title hides
     * the view.
     */
    private void bindTitle() {
        if (StringUtils.hasContent(article.getTitle())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(article.getTitle());
            // 加粗字体
            spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, article.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableStringBuilder);
            titleView.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(new TitleClickListener(this));
        } else {
            titleView.setVisibility(View.GONE);
        }
    }


    /**
     * Option ids 0, 1 and 3 are what MoreMenuListener receives to tell reply, copy and report
     * apart; id 2 is not offered.
     */
    final void showMoreMenu() {
        List<OptionItem> items = new ArrayList<OptionItem>();

        OptionItem replyItem = new OptionItem("回答", 0);
        OptionItem copyItem = new OptionItem("复制", 1);
        OptionItem reportItem = new OptionItem("举报", 3);
        items.add(replyItem);
        items.add(copyItem);
        items.add(reportItem);

        OptionDialogHelper.showOptionsDialog(this, items, new MoreMenuListener(this));
    }

    /**
     * Binds the article into the header views and, when both stats are present, enables
     * commenting. savedInstanceState is non-null only when a saved draft should be restored;
     * onCreateImpl passes null.
     */
    public void setArticleData(Bundle savedInstanceState) {
        TracerHelper.beginTracer("ArticleForumActivity_setArticleData");
        articleRendering = false;

        articleContentView.setArticle(article, article.getContent());
        bindTitle();
        // An edit time of 0 means never edited, so the last-edit label stays hidden.
        if (article.getEditTime() != 0) {
            articleHeaderView.findViewById(R.id.tv_last_edit_time).setVisibility(View.VISIBLE);
            ((TextView) articleHeaderView.findViewById(R.id.tv_last_edit_time)).setText("最后编辑于" + DateUtils.formatTime(article.getEditTime()));
        }
        if (article != null) {
            // Binds the fixed-top image and link on the activity's article root view.
            bindFixedTop(findViewById(R.id.article_root), article.getFixImage(), article.getFixLink());
        }
        // 地址信息
        if (StringUtils.hasContent(article.getAddress())) {
            ((TextView) articleHeaderView.findViewById(R.id.tv_subject_address)).setText(article.getAddress());
            // The address row becomes visible and clickable only when the article has an address.
            articleHeaderView.findViewById(R.id.tv_subject_address).setVisibility(View.VISIBLE);
            articleHeaderView.findViewById(R.id.tv_subject_address).setOnClickListener(new AddressClickListener(this));
        }

        // A null comment block is treated the same as no help users, which hides the help-user
        // container.
        bindHelpUsers(article.getCmts() != null ? article.getCmts().getHelpUsers() : null);
        // Hides the load-failure view without animation once data is bound.
        loadFailedView.setVisibility(View.GONE, false);
        // Creator info, the comment input, the floor jump, comment actions, sorting and draft
        // restore all need both articleStat and userStat; if either is null none of them are set
        // up here.
        if (articleStat != null && userStat != null) {
            bindCreatorInfo();
            commentView.setVisible(true);

            if (!TextUtils.isEmpty(floor)) {
                articleHeaderView.postDelayed(new FloorLocateRunnable(this), 1500);
            }
            setupCommentActions();
            setupSortToggle();

            // 恢复现场
            if (savedInstanceState != null) {
                // Any exception while restoring drops the rest of the saved draft silently.
                try {
                    commented = savedInstanceState.getBoolean("bundle_commented", false);
                    String commentImageJson = savedInstanceState.getString("bundle_comment_images");
                    if (StringUtils.hasContent(commentImageJson)) {
                        // Comment images were saved as JSON by onSaveInstanceState and are parsed
                        // back into image drafts; a failed parse that yields null leaves the image
                        // list unchanged.
                        List<ImageDraftImpl> images = JsonParser.parseArray(commentImageJson, ImageDraftImpl.class);
                        if (images != null) {
                            commentView.setImageList(images);
                            commentView.setImagesVisible(true);
                        }
                    }
                    String commentId = savedInstanceState.getString("bundle_comment_id");
                    // A draft is rebuilt only when a comment id was saved, which
                    // onSaveInstanceState does only for a draft that targets a comment.
                    if (StringUtils.hasContent(commentId)) {
                        String content = savedInstanceState.getString("bundle_comment_reseved_text");
                        commentView.loadDraft(new CommentDraft(content, article.getId(), commentId, article.getItemId()));
                    }
                } catch (Exception e) {
                    // ignore
                }
            }

            // Set last so direct input is handled only after the controller has been configured
            // above.
            commentView.setDirectInputListener(new DirectInputListener(this));
        }

        // Generates the local CSS file for article rendering; an IOException is printed and
        // binding carries on.
        try {
            zhiyueApplication.getZhiyueModel().genLocalCssFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With the comment-first intent flag set, CommentFirstRunnable runs 2000 ms later.
        if (ArticleJumper.getCommentFirst(getIntent())) {
            new Handler().postDelayed(new CommentFirstRunnable(this), 2000);
        }
        TracerHelper.endTracer("ArticleForumActivity_setArticleData");
    }


    /**
     * Builds all header and footer views and the comment and voice controllers; onCreateImpl calls
     * it before creating CommentListView because the list needs articleHeaderView and
     * sortNewestFirst.
     */
    private void initViews(String commentState) {
        // Inflated without a parent because addHeader attaches it to the list.
        articleHeaderView = this.getLayoutInflater().inflate(R.layout.article_item_question, null);
        shareButton = (DragView) findViewById(R.id.img_btn_share_sorce);
        helpUsersContainer = (ViewGroup) articleHeaderView.findViewById(R.id.ll_aiq_help_user);
        super.addHeader(articleHeaderView);
        titleView = (TextView) articleHeaderView.findViewById(R.id.tv_aiq_title);
        helpUsersRoot = (LinearLayout) articleHeaderView.findViewById(R.id.ll_aiq_help_users_root);
        allShareView = articleHeaderView.findViewById(R.id.ll_aiq_all_share);
        answerHeader = new AnswerHeaderView(getActivity());
        answerHeader.setArticleId(article.getId());
        // The failure view is inflated from a stub on demand and runs ReloadAction when retried.
        loadFailedView = new LoadFailedView((ViewStub) findViewById(R.id.article_load_failed_stub), new ReloadAction(this));

        // Two creator views share the same layout id: one inside the list header and one in the
        // activity layout.
        creatorInfoView = new CreatorInfoView(articleHeaderView.findViewById(R.id.rl_aqi_user_info), getActivity());
        creatorInfoViewBottom = new CreatorInfoView(findViewById(R.id.rl_aqi_user_info), getActivity());
        redPacketStub = (ViewStub) findViewById(R.id.below_header_content);

        // Permissions are recomputed on every call. For example, an admin who is not the creator
        // gets canManageArticle true and isNotOwner true.
        canManageArticle = false;
        isNotOwner = true;
        currentUser = zhiyueModel.getUser();
        if (article != null && currentUser != null && (currentUser.isAdmin() || (articleCreator != null && StringUtils.equals(currentUser.getId(), articleCreator.getUserId())))) {
            canManageArticle = true;
        }
        if (currentUser != null && (articleCreator != null && StringUtils.equals(currentUser.getId(), articleCreator.getUserId()))) {
            isNotOwner = false;
        }

        sortNewestFirst = false;
        // A non-empty floor switches to newest first before the comment list is built.
        floor = ArticleJumper.getFloorNum(getIntent());
        if (!TextUtils.isEmpty(floor)) {
            sortNewestFirst = true;
        }

        // setupFooter must run before the record layouts are looked up, since those views live
        // inside the layout it inflates into footerContainer.
        footerContainer = (ViewGroup) findViewById(R.id.footer);
        setupFooter();
        footerButtons = findViewById(R.id.ll_aqaa_footer_btn);
        RelativeLayout startRecord = (RelativeLayout) footerContainer.findViewById(R.id.lay_start_record);
        RelativeLayout cancelRecord = (RelativeLayout) footerContainer.findViewById(R.id.lay_cancel_record);
        View voicePostBg = findViewById(R.id.voice_post_bg);
        // The saved comment state restores typed text, reply id "0" targets the article itself,
        // and "article" is the content type.
        voiceInput = new VoiceCommentRecorder(footerContainer, commentState, startRecord, cancelRecord, voicePostBg, new VoiceRecorderCallback(this), zhiyueModel.getUserId(), article.getId(), "0", "article");
        // Button sizes of 50 dp and 30 dp are converted to pixels for the current screen density.
        voiceInput.setButtonSize(DisplayUtils.dp2px(this, 50), DisplayUtils.dp2px(this, 30));
        voiceInput.init();

        // The numbers 11, 21 and 22 are the same values that onActivityResult routes back to
        // commentView; the default draft is empty text with no comment id.
        commentView = new CommentController(this, voiceInput, 11, false, new CommentDraft("", article.getId(), null, article.getItemId()), 21, 22, null);
        commentView.setFurtherInputListener(new FurtherInputListener(this));

        articleHeaderView.setOnTouchListener(new HeaderTouchListener(this));

        commentView.setEntry(commentEntry);

        // The body text takes focus when the page opens, and its focus and touch changes go to the
        // listeners attached below.
        articleContentView.bodyText.setFocusable(true);
        articleContentView.bodyText.setFocusableInTouchMode(true);
        articleContentView.bodyText.requestFocus();

        articleContentView.bodyText.setOnFocusChangeListener(new BodyFocusListener(this));

        articleContentView.bodyText.setOnTouchListener(new BodyTouchListener(this));

        findViewById(R.id.btn_aqaa_share).setOnClickListener(new ShareButtonClickListener(this));

        // The follow button is labeled from the current follow state before its click listener is
        // attached.
        if (article != null) {
            updateFollowButton();
            headerRightButton.setOnClickListener(new FollowClickListener(this));
        }

        articleContentView.setImageLinkListener(new ImageLinkListener(this));
        setupShareButtons();
    }

    /**
     * Selects list position 2, then runs ScrollToTopRunnable on the underlying ListView 500 ms
     * later through the handler field, so onDestroy cancels it if it is still pending.
     */
    protected void scrollToTop() {
        ListView view = ((LoadMoreListView) findViewById(R.id.list)).getRefreshableView();
        commentList.selectPosition(2);
        handler.postDelayed(new ScrollToTopRunnable(this, view), 500);
    }


    /**
     * An empty options string returns early and leaves the share row as the layout set it, while
     * null options enable all three targets. For example, with only "qq" enabled the row is shown
     * with just the QQ container.
     */
    private void setupShareButtons() {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        // 不存在分享属性时，不进行处理
        if (model == null || "".equals(model.getShareOptions())) {
            return;
        }
        boolean isWX = ShareTargetList.isShareOptionEnabled("wx");
        boolean isWXPY = ShareTargetList.isShareOptionEnabled("wxpyq");
        boolean isQQ = ShareTargetList.isShareOptionEnabled("qq");
        if (model.getShareOptions() == null) {
            isWX = true;
            isWXPY = true;
            isQQ = true;
        }
        // With no target enabled the whole share row is hidden.
        if (!isWX && !isWXPY && !isQQ) {
            articleHeaderView.findViewById(R.id.ll_fain_share).setVisibility(View.GONE);
            return;
        }
        articleHeaderView.findViewById(R.id.ll_fain_share).setVisibility(View.VISIBLE);
        if (isWX) {
            articleHeaderView.findViewById(R.id.ll_fain_WX_container).setVisibility(View.VISIBLE);
            articleHeaderView.findViewById(R.id.ll_fain_WX).setOnClickListener(new WeixinShareClickListener(this));
        }
        if (isWXPY) {
            articleHeaderView.findViewById(R.id.ll_fain_WXPY_container).setVisibility(View.VISIBLE);
            articleHeaderView.findViewById(R.id.ll_fain_WXPY).setOnClickListener(new MomentsShareClickListener(this));
        }
        if (isQQ) {
            articleHeaderView.findViewById(R.id.ll_fain_qq_container).setVisibility(View.VISIBLE);
            articleHeaderView.findViewById(R.id.ll_fain_qq).setOnClickListener(new QqShareClickListener(this));
        }
    }

    /**
     * The QQ flag wins over the timeline flag: qq true gives channel "3_5" whatever isTimeLine is,
     * timeline alone gives "2_4", and neither gives "1_3". The channel is both logged and passed
     * to ShareOptionListener.
     */
    final void shareArticle(boolean isTimeLine, boolean qq) {
        if (getArticle() == null || getArticle().getShare() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持分享");
            return;
        }
        String channel = "";
        if (qq) {
            channel = "3_5";
        } else {
            if (isTimeLine) {
                channel = "2_4";
            } else {
                channel = "1_3";
            }
        }
        new EventReporter().logView(EventReporter.ActionPage.SHARE, EventReporter.ActionTarget.CLICK, channel, EventReporter.ActionSource.ARTICLE, "", getArticleId(), "");
        // The share data is built before the ShareAction, which also rebinds the model's share
        // listener to this activity.
        CommunityItem item = buildShareData();
        item.setActionTarget(EventReporter.ActionTarget.CLICK);
        ShareAction shareAction = new ShareAction(getActivity(), zhiyueApplication, item, 0, new ShareOptionListener(this, channel), null, 0, null);
        if (qq) {
            shareAction.shareToQQ();
        } else {
            shareAction.shareToWX(isTimeLine);
        }
    }

    /**
     * Only a ToggleFlag whose flag is true acts: it clicks the voice record button and unregisters
     * this activity, so no further bus events arrive unless it is registered again.
     */
    public void onEventMainThread(Object event) {
        if (event != null && event instanceof ToggleFlag) {
            if (((ToggleFlag) event).flag) {
                voiceInput.recordButton.performClick();
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Normalizes the follow value to 0 or 1 on the article. For example, a follow value of 2 shows
     * the "+关注" label and is stored back as 0.
     */
    final void updateFollowButton() {
        follow = article.getFollow();
        if (follow == 1) {
            headerRightButton.setText("已关注");
            headerRightButton.setTextColor(getResources().getColor(R.color.iOS7_b));
            article.setFollow(1);
        } else {
            headerRightButton.setText("+关注");
            headerRightButton.setTextColor(getResources().getColor(R.color.iOS7_h0__district));
            article.setFollow(0);
        }
    }

    /**
     * Always 0, so sharing uses the first image of the list.
     */
    @Override
    protected int getShareImageIndex() {
        int index = 0;
        return index;
    }

    /**
     * Showing the footer also hides the keyboard and the input panel through setFooterHidden.
     */
    final void showFooter() {
        setFooterHidden(false);
    }

    /**
     * This page has no like view.
     */
    @Override
    protected com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView getLikeView() {
        return null;
    }

    /**
     * Builds share content from the article's social-share block when it has one. Otherwise it
     * uses the article's own title, share text, URL and content images.
     */
    private CommunityItem buildShareData() {
        CommunityItem shareItem = null;
        List<ImageInfo> images;
        if (article != null && article.getSocialShare() != null) {
            images = CommunityItem.parseImageInfos(article.getSocialShare().getImage());
            shareItem = new CommunityShareContentWithImage("", article.getSocialShare().getTitle(), article.getId(), article.getItemId(), article.getSocialShare().getDesc(), getShareImageIndex(), article.getSocialShare().getUrl(), images, null, zhiyueApplication
                    .getAppConfig().getShareConfig().getShareTag());
        } else {
            images = article.getContent().getImageInfos();
            String title = article.getTitle();
            // For category 11 the app name is appended to any title. For other categories only a
            // blank title is replaced. Example: title "Q" in category 11 becomes "Q——" plus the
            // app name, while in category 5 it stays "Q".
            if (article.getCat() == 11) {
                if (StringUtils.isBlank(title)) {
                    if (article.getCreator() != null) {
                        title = article.getCreator().getName() + "的动态——" + zhiyueApplication.getAppName();
                    } else {
                        title = "管理员的动态——" + zhiyueApplication.getAppName();
                    }

                } else {
                    title = title + "——" + zhiyueApplication.getAppName();
                }
            } else {
                if (StringUtils.isBlank(title)) {
                    if (article.getCreator() != null) {
                        title = article.getCreator().getName() + "的动态——" + zhiyueApplication.getAppName();
                    } else {
                        title = "管理员的动态——" + zhiyueApplication.getAppName();
                    }
                }
            }
            shareItem = new CommunityShareContentWithImage("", title, article.getId(), article.getItemId(), article.getShareText(), getShareImageIndex(), article.getShareUrl(), images, null, zhiyueApplication.getAppConfig().getShareConfig().getShareTag());
        }
        // The share image URL is resolved from the image at getShareImageIndex, which is the first
        // image; with no images no image URL is set.
        if (images != null && !images.isEmpty()) {
            ImageInfo imageInfo = images.get(getShareImageIndex());
            shareItem.setImageUrl(this.imageUrlResolver.getImageUrl(imageInfo.getImageId(), imageInfo));
        }

        // Building share data also replaces the listener on the model's shared ArticleList. Every call
        // rebinds it to this activity.
        shareSNSManager.setListener(new ShareChannelClickListener(this));
        // The entry tag is applied after the listener rebinding above.
        shareItem.setEntry(shareEntry);
        return shareItem;
    }

    /**
     * The two modes are exclusive: hiding removes only the buttons so the input can take the
     * footer, and showing brings the buttons back while closing the keyboard and the input panel.
     */
    protected void setFooterHidden(boolean hidden) {

        if (hidden) {
            footerButtons.setVisibility(View.GONE);
        } else {
            footerButtons.setVisibility(View.VISIBLE);
            ViewUtils.hideOrShowKeyboard(footerButtons, getActivity(), true);
            commentView.hideInputPanel();
        }
    }

    /**
     * Clears the container first, so calling it again does not stack footer layouts.
     */
    protected void setupFooter() {
        footerContainer.removeAllViews();
        View cv = this.getLayoutInflater().inflate(R.layout.help_article_footer_comment_item, null);
        footerContainer.addView(cv);
    }

    /**
     * Uses the same sort encoding as CommentListView: 0 for newest first and 1 for oldest first.
     */
    final void loadComments() {
        CommentCallbacks callback = new CommentCallbacks(this);
        if (sortNewestFirst) {
            commentLoader.load(article.getItemId(), true, 0, callback);
        } else {
            commentLoader.load(article.getItemId(), true, 1, callback);
        }
    }

    /**
     * replyLinkUrl is reset on every call, while replyHint is replaced only when all three hint
     * strings have content.
     */
    @Override
    public void bindShareEntrance(String replyIconUrl, String shareTargetUrl, String linkPrefix, String redHint, String redHintEnd, String fullHint, String arthiveLink) {
        replyLinkUrl = "";
        if (StringUtils.hasContent(arthiveLink) && arthiveLink.startsWith("http")) {
            replyLinkUrl = arthiveLink;
        }
        if (StringUtils.hasContent(fullHint) && StringUtils.hasContent(redHint) && StringUtils.hasContent(redHintEnd)) {
            SpannableString span1 = new SpannableString(fullHint);
            // The first occurrence of redHint and the last occurrence of redHintEnd are colored
            // orange. Example: fullHint "Share to get coins now" with redHint "Share" and
            // redHintEnd "now" colors 0 to 5 and 19 to 22; a part that is not found is left
            // uncolored.
            int pos1 = fullHint.indexOf(redHint);
            if (pos1 != -1) {
                span1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6a28")), pos1, pos1 + redHint.length(), 0);
            }
            int pos2 = fullHint.lastIndexOf(redHintEnd);
            if (pos2 != -1) {
                span1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6a28")), pos2, pos2 + redHintEnd.length(), 0);
            }

            replyHint = span1;
        }
        if (StringUtils.hasContent(replyIconUrl)) {
            // The icon is loaded as a bitmap and delivered to ShareIconTarget.
            Glide.with(this).asBitmap().load(replyIconUrl).into(new ShareIconTarget(this));
        }

        // 绑定分享按钮事件
        if (StringUtils.hasContent(shareTargetUrl)) {
            // The draggable share button only gets a touch handler and becomes clickable when a
            // target URL is given.
            shareButton.setOnTouchListener(new ShareButtonTouchListener(this, shareTargetUrl, linkPrefix));
            shareButton.setClickable(true);
        }
    }

    /**
     * With no article the reply link and hint are cleared; with sharing disabled only a toast is
     * shown.
     */
    final void onShareClicked() {
        if (article == null) {
            replyLinkUrl = "";
            replyHint = "";
            return;
        }

        if (article.getShare() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持分享");
            return;
        }
        showShareDialog();
    }

    /**
     * Checks again that sharing is allowed, because it can also be reached without going through
     * onShareClicked.
     */
    final void showShareDialog() {
        if (article != null) {
            if (article.getShare() == 0) {
                ToastUtils.showToast(this, "本帖暂不支持分享");
                return;
            }

            CommunityItem shareData = buildShareData();

            // The share target list is created lazily the first time and reused afterwards.
            if (shareTargetList == null) {
                shareTargetList = new ShareTargetList(getActivity());
            }
            List<ShareChannel> shareTargets = shareTargetList.getShareTargets();

            // The Weibo text comes from the social-share block when it exists, otherwise from the
            // article's own Weibo share text.
            ShareDialogHelper.show(zhiyueApplication, getActivity(), inflater, shareTargets, shareData, 0, new ShareDialogTrigger(this), null, 1, !TextUtils.isEmpty(replyHint), replyHint, replyLinkUrl, article.getSocialShare() != null ? article.getSocialShare().getWeiboDesc() : article.getWeiboShareText());

            // The keyboard and input panel are closed so they do not sit over the dialog.
            ViewUtils.hideOrShowKeyboard(findViewById(R.id.text), ArticleQuestionAnswersActivity.this, true);
            commentView.hideInputPanel();
        }

    }

    /**
     * Shows help-user avatars as 32 dp squares with a 5 dp right margin, giving 27 dp to the entry
     * at the last list index. If that last entry is null it is skipped, and no avatar gets the
     * wider margin.
     */
    private void bindHelpUsers(List<VoUserMe> data) {
        int w = DisplayUtils.dp2px(getActivity(), 32);
        int ml = DisplayUtils.dp2px(getActivity(), 5);
        if (data != null && data.size() > 0) {
            // Old avatars are removed before rebinding so they do not repeat.
            helpUsersRoot.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                VoUserMe u = data.get(i);
                if (u == null)
                    continue;

                RoundImageView iv = new RoundImageView(getActivity());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setType(0);
                if (i == data.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
                    layoutParams.setMargins(0, 0, DisplayUtils.dp2px(getActivity(), 27), 0);
                    iv.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
                    layoutParams.setMargins(0, 0, ml, 0);
                    iv.setLayoutParams(layoutParams);
                }

                if (StringUtils.hasContent(u.getAvatar())) {
                    ImageLoader.getInstance().displayImageUrlIcon(u.getAvatar(), iv);
                } else {
                    // Users without an avatar URL get the default avatar drawable.
                    iv.setImageResource(R.drawable.default_avatar_ios7);
                }

                helpUsersRoot.addView(iv);
                iv.setOnClickListener(new HelpUserClickListener(this));
            }
            helpUsersContainer.setVisibility(View.VISIBLE);
            allShareView.setOnClickListener(new AllShareClickListener(this));
        } else {
            helpUsersContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRestart() {
        // Instrumentation markers wrap each lifecycle call to the superclass.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // voiceInput is null when onCreateImpl returned early, hence the check.
        if (voiceInput != null) {
            voiceInput.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The toggle's selected state and label follow sortNewestFirst; the listener gets the label
     * view so it can update it.
     */
    private void setupSortToggle() {
        TextView sortToggleHint = (TextView) articleHeaderView.findViewById(R.id.tv_aiq_sort_answers);
        if (sortNewestFirst) {
            sortToggleHint.setSelected(true);
            sortToggleHint.setText(getString(R.string.new_article_comment));
        } else {
            sortToggleHint.setSelected(false);
            sortToggleHint.setText(getString(R.string.early_article_comment));
        }
        sortToggleHint.setOnClickListener(new SortToggleClickListener(this, sortToggleHint));
    }

    /**
     * Both creator branches show the switch-to-original button; only the author flag on
     * commentView differs.
     */
    private void setupCommentActions() {
        commentView.setCommentControllerCallback(new CommentSubmitListener(this));
        commentView.refreshInput();

        findViewById(R.id.btn_aqaa_do_help).setOnClickListener(new DoHelpClickListener(this));

        if (article != null && article.getCreator() != null) {
            if (zhiyueModel.isMe(article.getCreator().getUserId())) {
                commentView.setIsAuthor(true);
                findViewById(R.id.btn_switch_to_original).setVisibility(View.VISIBLE);
            } else {
                commentView.setIsAuthor(false);
                findViewById(R.id.btn_switch_to_original).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks run in order: a missing or anonymous user goes to login, a user without a bound phone
     * goes to phone binding with request code 0, and only then does the input open.
     */
    final void answer() {
        User user = zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
            VipLoginActivity.start(getActivity());
            return;
        }

        if (!user.isBinded()) {
            VipBindPhoneActivity.startForResult(getActivity(), 0, null, "bind");
            return;
        }
        showCommentInput();
    }

    /**
     * 显示回复框
     */
    protected void showCommentInput() {
        // The footer buttons are hidden first so the input panel takes their place.
        setFooterHidden(true);
        // 输入框未显示时显示
        if (!commentView.isInputShown()) {
            commentView.showInputPanel();
        }
        // Resets the reply target to the article on both the controller and the field, so a later
        // draft save is keyed as a direct answer.
        commentView.setReplyToId("0");
        replyToCommentId = "0";
        if (article != null && article.getCreator() != null) {
            if (zhiyueModel.isMe(article.getCreator().getUserId())) {
                commentView.setIsAuthor(true);
                findViewById(R.id.btn_switch_to_original).setVisibility(View.VISIBLE);
            } else {
                commentView.setIsAuthor(false);
                findViewById(R.id.btn_switch_to_original).setVisibility(View.VISIBLE);
            }
        }

        // Loads the controller's default draft, which replaces whatever reply draft was showing.
        commentView.loadDraft(commentView.getDefaultDraft());
    }


    /**
     * Handles a tap on reply for a comment by switching the input to that comment.
     */
    class ReplyClickListener implements ArticleCallbacks.OnSelectListener {


        @Override
        public void onReplyClicked(String replyToCommentId, String replyToUserName) {
            voiceInput.hideVoicePanel();
            String username = replyToUserName;
            // Names longer than 10 characters are cut to 10 and given "..". For example,
            // "abcdefghijkl" becomes "abcdefghij..".
            if (username.length() > 10) {
                username = username.substring(0, 10) + "..";
            }
            String hintText = "回复 " + username + "：";

            setFooterHidden(true);
            // The reply id is copied to the voice input, the activity field and the draft so that
            // voice replies, saved drafts and typed replies all target the same comment.
            voiceInput.setReplyToId(replyToCommentId);
            ArticleQuestionAnswersActivity.this.replyToCommentId = replyToCommentId;

            // The hint text goes into the draft's first field, which onSaveInstanceState later
            // reads back as the reserved text.
            CommentDraft draft = new CommentDraft(hintText, article.getId(), replyToCommentId, article.getItemId());
            commentView.setCurrentDraft(draft);

            commentView.loadDraft(draft);
        }
    }

    /**
     * Marks the activity as commented and adjusts the comment count on the atom's article.
     */
    class CommentPostedListener implements ArticleCallbacks.OnActionListener {

        @Override
        public void onCommentPosted() {
            commented = true;
            if (articleStat != null) {
                // The count is lowered by one and floored at zero. For example, a count of 0 gives
                // -1, which is stored as 0.
                int orig = articleStat.getCommentCount() - 1;
                articleAtom.getArticle().getStat().setCommentCount(orig < 0 ? 0 : orig);
                // The all-comments tag is hidden once the list has no comments.
                if (!commentList.hasComments()) {
                    findViewById(R.id.lay_all_comment_tag).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Result codes in priority order: 2 when deleted, then 5 with the article id (plus agree
     * extras if they changed) when commented, then 6 with only the agree extras. If none apply, no
     * result is set.
     */
    @Override
    public void finish() {
        Logger.debug("ArticleActivityView", "finish()");
        ViewUtils.hideOrShowKeyboard(findViewById(R.id.text), getActivity(), true);
        CachedImageFetcher.recycleViews(findViewById(R.id.list));
        if (deleted) {
            setResult(2);
        } else if (commented) {
            Intent data = new Intent();
            data.putExtra("ARTICLE_ID", getArticle().getId());
            if (agreedChanged) {
                data.putExtra("ARTICLE_AGREED_COUNT", article.getStat().getAgrees());
                data.putExtra("ARTICLE_IS_AGREE", article.isAgreed());
            }
            setResult(5, data);
        } else if (agreedChanged) {
            Intent data = new Intent();
            data.putExtra("ARTICLE_AGREED_COUNT", article.getStat().getAgrees());
            data.putExtra("ARTICLE_IS_AGREE", article.isAgreed());
            setResult(6, data);
        }

        // Non-empty trimmed input is saved as a draft with the current time in milliseconds as a
        // string, keyed by user, "article", article id and reply target.
        String content = "";
        if (findViewById(R.id.text) != null) {
            content = ((TextView) findViewById(R.id.text)).getText().toString().trim();
        }
        if (StringUtils.hasContent(content)) {
            if (commentView != null) {
                commentView.setReplyToId(replyToCommentId);
                commentView.setUserId(zhiyueModel.getUserId());
                commentView.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToCommentId, content, System.currentTimeMillis() + ""));
            }
        }


        // An open popup is dismissed before the activity finishes.
        if (null != popupDialog && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        super.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 3 go to the shared article result handler. A successful 9 counts one more
        // share. 11 with result 1 and 52 with RESULT_OK mark the comment as posted. 21 and 22 go
        // to commentView, and 50 reloads comments.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                handleArticleResult(requestCode, resultCode, data, getArticle());
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK && article != null && article.getStat() != null) {
                    article.getStat().setShareCount(article.getStat().getShareCount() + 1);
                }
                break;
            case 11:
                if (resultCode == 1) {
                    commentView.onCommentSuccess();
                }
                break;
            case 21:
            case 22:
                commentView.onActivityResult(requestCode, resultCode, data);
                break;
            case 50:
                loadComments();
                break;
            case 52:
                if (popupDialog != null && popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }

                if (resultCode == Activity.RESULT_OK) {
                    commentView.onCommentSuccess();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only the exact string "1" counts as a warm user; any other value returns false.
     */
    final boolean isWarmUser() {
        User user = zhiyueModel.getUser();
        if (!"1".equals(user.getIsWarmUser())) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        Logger.debug("ArticleActivityView", "onPause(), cancel all");
        super.onPause();
        // Closing the keyboard and recycling the audio player stops input and playback while the
        // page is not in front.
        ViewUtils.hideOrShowKeyboard(findViewById(R.id.text), this, true);

        if (audioPlayer != null) {
            audioPlayer.recycle();
        }
    }


    /**
     * Closes the page through finish, so result codes and draft saving apply.
     */
    public void onFinishClick(View v) {
        finish();
    }

    /**
     * Opens the article's URL, with its title, in the internal browser; nothing happens without
     * articleAtom.
     */
    public void onLinkClick(View v) {
        if (articleAtom == null) {
            return;
        }
        InternalBrowserFactory.openWithParams(getActivity(), articleAtom.getArticleTitle(), articleAtom.getArticle().getUrl(), false, true, null, true);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Everything is inside one try block, so an exception at any step silently skips the
        // remaining saves.
        try {
            outState.putString("bundle_comment_state", ((EditText) findViewById(R.id.text)).getText().toString());
            outState.putBoolean("bundle_commented", commented);
            // Comment images are stored as JSON only when there is at least one.
            if (commentView != null && commentView.getImageInfos() != null && commentView.getImageInfos().size() > 0) {
                outState.putString("bundle_comment_images", JsonWriter.toJson(commentView.getImageInfos()));
            }

            CommentDraft draft = commentView.getCurrentDraft();
            // The comment id and reserved text are stored only for a draft that has a comment id,
            // matching what setArticleData restores.
            if (draft != null && StringUtils.hasContent(draft.getCommentId())) {
                outState.putString("bundle_comment_id", draft.getCommentId());
                outState.putString("bundle_comment_reseved_text", draft.getReservedText());
            }

            // Besides the bundle, non-empty text is also written to the draft store the same way
            // finish does.
            String content = ((TextView) findViewById(R.id.text)).getText().toString().trim();
            if (StringUtils.hasContent(content)) {
                commentView.setReplyToId(replyToCommentId);
                commentView.setUserId(zhiyueModel.getUserId());
                commentView.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToCommentId, content, System.currentTimeMillis() + ""));
            }
        } catch (Exception e) {
        }
    }

    /**
     * After the superclass restores view state, any non-empty text in the input is saved again as
     * a draft under the current reply target.
     */
    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        String content = ((TextView) findViewById(R.id.text)).getText().toString().trim();
        if (StringUtils.hasContent(content)) {
            commentView.setReplyToId(replyToCommentId);
            commentView.setUserId(zhiyueModel.getUserId());
            commentView.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToCommentId, content, System.currentTimeMillis() + ""));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Emoticon input is passed straight to the comment controller.
     */
    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        commentView.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        commentView.onEmoticonBackspaceClicked(v);
    }

    /**
     * Only closing is handled; opening the keyboard changes nothing here.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean open, int keyboardHeight, int windowBottom) {
        if (!open) {
            onKeyboardHidden();
        }
    }

    /**
     * The footer buttons come back only if they were hidden, which also hides the input panel.
     */
    @Override
    public void onKeyboardHidden() {
        if (footerButtons.getVisibility() == View.GONE) {
            showFooter();
        }
    }

    /**
     * A red-packet check starts when the creator is not followed or the article is not agreed.
     * Without a creator, both views show a placeholder with the admin name and a bundled avatar,
     * and no click listeners.
     */
    private void bindCreatorInfo() {
        if (articleCreator != null && userStat != null && (articleCreator.getFollowing() == 0 || !userStat.isAgreed())) {
            checkRedPacket();
        }
        if (articleCreator != null) {
            creatorInfoView.bind(articleCreator, DateUtils.formatTime(article.getArticleTime()));
            articleHeaderView.findViewById(R.id.rl_aqi_user_info).setOnClickListener(new CreatorClickListener(this));

            creatorInfoViewBottom.bind(articleCreator, DateUtils.formatTime(article.getArticleTime()));
            findViewById(R.id.user_info).setOnClickListener(new BottomCreatorClickListener(this));
        } else {
            UserInfo userInfo = new UserInfo();
            userInfo.setName(getString(R.string.admin_name));
            userInfo.setAvatar("drawable://2131166044");
            userInfo.setRoleTitle(getString(R.string.admin_name));
            creatorInfoView.bind(userInfo, DateUtils.formatTime(article.getArticleTime()));
            creatorInfoViewBottom.bind(userInfo, DateUtils.formatTime(article.getArticleTime()));
        }
    }

    /**
     * Queries red packets of type 1 for this article's item id; RedPacketCallback handles the
     * reply.
     */
    private void checkRedPacket() {
        if (!userStat.isAgreed()) {
            followRedPacketShown = false;
        }
        zhiyueModel.isHaveRedPacket(this, 1, article.getItemId(), new RedPacketCallback(this));
    }


    /**
     * Inflates the notice from its stub once and reuses it, setting it to 40 dp high and hiding it
     * before checking the packets.
     */
    final void showRedPacketNotice(List<RedPacketData> packets) {
        boolean redButtonFollow = false;
        boolean redButtonAgree = false;
        if (packets != null && packets.size() > 0) {
            redPacketStub.setLayoutResource(R.layout.layout_notice_follow_red_packet_in_article);
            if (redPacketNotice == null) {
                redPacketNotice = redPacketStub.inflate();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getActivity(), 40));
            redPacketNotice.setLayoutParams(params);
            TextView followRedPacketHint = (TextView) redPacketNotice.findViewById(R.id.text_red_packet_in_follow);
            ImageButton canel = (ImageButton) redPacketNotice.findViewById(R.id.btn_cancel_notice_follow_red_packet);
            redPacketNotice.setVisibility(View.GONE);
            for (RedPacketData packet : packets) {
                // Source type 1 shows the follow hint when the viewer is not the creator and does
                // not follow them. Source type 2 shows the agree hint and remembers the packet
                // when the article is not agreed.
                if (packet.getSourceType() == 1) {
                    if (!StringUtils.equals(articleCreator.getUserId(), zhiyueModel.getUserId()) && articleCreator != null && articleCreator.getFollowing() == 0) {
                        redPacketNotice.setVisibility(View.VISIBLE);
                        followRedPacketHint.setText(getString(R.string.text_notice_follow_red_packet));
                        redButtonFollow = true;
                    }
                } else if (packet.getSourceType() == 2) {
                    if (userStat != null && !userStat.isAgreed()) {
                        redPacketNotice.setVisibility(View.VISIBLE);
                        pendingRedPacket = packet;
                        followRedPacketHint.setText(getString(R.string.text_notice_agree_red_packet));
                        redButtonAgree = true;
                    }
                }
            }
            // When both kinds qualify, for example packets of type 1 and type 2, the combined hint
            // replaces whichever text was set last.
            if (redButtonFollow && redButtonAgree) {
                followRedPacketHint.setText(getString(R.string.text_notice_follow_and_agree_red_packet));
            }
            // The close button is wired on every call that received packets.
            canel.setOnClickListener(new RedPacketCloseListener(this));
        }
    }


    /**
     * Requests help info; HelpInfoCallback handles the response.
     */
    private void loadHelpInfo() {
        zhiyueModel.getHelpInfo(this, new HelpInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass onCreate, which leads into onCreateImpl.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Unregisters from the event bus and clears pending handler callbacks before the
        // superclass teardown.
        EventBus.getDefault().unregister(this);


        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Images in the article root and the list header are recycled after the superclass
        // destroy.
        ImageWorker.recycleViews(findViewById(R.id.article_root));
        ImageWorker.recycleViews(articleHeaderView);
        // The pending save runs as an asynchronous task with no arguments.
        if (pendingSave) {
            new PendingSaveTask(this).execute(new Void[0]);
        }
    }

    /**
     * Empty handlers for the bus's other delivery methods; only onEventMainThread acts on events.
     */
    public void onEvent(Object event) {
    }

    public void onEventAsync(Object event) {
    }

    public void onEventBackgroundThread(Object event) {
    }


}
