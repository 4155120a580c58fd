/*
 * Displays one tabloid article as a scrolling list: a header with the banner image, title, body or
 * folded summary, a two-option vote and a fixed-top block, then the comment rows, then a footer
 * that shows either a filler view or an empty state. start() packs display flags and the article
 * bean into an Intent. onCreateContent reads the bean back, takes the article from the base
 * class's articleAtom, and closes the screen when either is missing; otherwise it builds every
 * view in initView and then runs ArticleLoadTask. The string cursor next is shared by
 * pull-to-refresh, which clears it, and by load-more, which only fires while next is non-empty and
 * not "-1". Comments are typed into an InputBarController, and sent replies come back through
 * onMessageSent to be inserted into the list.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivityView;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidArticleBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVote;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVoteOption;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Map;

/**
 * 小报纸文章详情
 */
@NBSInstrumented
public class TabloidArticleDetailActivity extends ArticleActivityView
        implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener,
        cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmotionInputFragment.EmotionInputListener,
        EmoticonTextEdit.BackListener,
        InputBarController.OnSendListener,
        InputBarController.OnInputActionListener,
        InputBarController.OnMessageSendListener {

    /**
     * href, likeAble and cmtAble count only when exactly 1, while share counts whenever it is
     * non-zero, so a share value of 2 still gives needShare true. The atom itself is not put in
     * the Intent: it is stored in the ZhiyueBundle singleton, and only the value returned by put()
     * is passed. The bean is read back with getSerializableExtra, so TabloidArticleBean must stay
     * Serializable.
     */
    public static void start(Activity activity, CardMetaAtom atom, TabloidArticleBean articleBean, boolean openCommentPage) {
        boolean showLink = atom.getArticle().getHref() == 1;
        boolean needLike = atom.getArticle().getLikeAble() == 1;
        boolean needShare = atom.getArticle().getShare() != 0;
        boolean needComment = atom.getArticle().getCmtAble() == 1;
        Intent intent = new Intent(activity, TabloidArticleDetailActivity.class);
        intent.putExtra("title", atom.getArticle().getTitle());
        intent.putExtra("showLink", showLink);
        intent.putExtra("needLike", needLike);
        intent.putExtra("needShare", needShare);
        intent.putExtra("needComment", needComment);
        intent.putExtra("needAd", false);
        intent.putExtra("needMore", true);
        intent.putExtra("isTrade", false);
        intent.putExtra("commentFirst", false);
        intent.putExtra("atom", ZhiyueBundle.getInstance().put(atom));
        intent.putExtra("TABLOID_ARTICLE_DATA", articleBean);
        intent.putExtra("TABLOID_ARTICLE_JUMP_COMMENT", openCommentPage);
        activity.startActivity(intent);
    }

    @Override
    protected ArticleLikeView createLikeView() {
        return null;
    }

    /**
     * Index 0 picks the first image as the share image in buildShareContent, and the same index is
     * handed to the share content object, so any non-empty image list has a valid default.
     */
    @Override
    protected int getDefaultImageIndex() {
        return 0;
    }

    /**
     * setContentView must run before initView, because its findViewById calls resolve against this
     * layout. If the Intent is null, articleBean stays null and the check below closes the screen
     * before any view is built. That is why finish() guards against a null commentPanel.
     */
    @Override
    protected void onCreateContent(Bundle state) {
        super.onCreateContent(state);
        setContentView(R.layout.activity_paper_article_detail);
        super.setFrameOption(false);

        if (getIntent() != null) {
            articleBean = (TabloidArticleBean) getIntent().getSerializableExtra("TABLOID_ARTICLE_DATA");
            article = articleAtom.getArticle();
        }

        if (articleBean == null || article == null) {
            finish();
            return;
        }

        initView();

        // loadArticle is called last, once the views, the share manager and articleId all exist.
        isFirst = true;
        shareSNSManager = new ArticleList();
        articleId = article.getId();

        loadArticle();
    }

    /**
     * Request code 1 returns a Map of comment like changes and is applied only on RESULT_OK with
     * data. Codes 501 and 502 go to the comment panel whatever their result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论点赞状态
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Map likeChanged = (Map) data.getSerializableExtra("TABLOID_TALK_COMMENT_LIKE_CHANGED");
            commentAdapter.updateLikeStates(likeChanged);
        }
        if (requestCode == 501 || requestCode == 502) {
            commentPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 加载评论
     */
    final void loadComments() {
        // Uses the bean's article id, converted to a string, rather than article.getId(), together
        // with the current cursor next and an empty third argument.
        zhiyueModel.getTabloidArticleComments(String.valueOf(articleBean.getArticleId()), next, "", new CommentsLoadCallback(this));
    }

    /**
     * 评论加载更多
     */
    private void loadMoreComments() {
        // Sends the same request as loadComments; only the callback differs. It is reached only
        // from onBGARefreshLayoutBeginLoadingMore, after the cursor has been checked.
        zhiyueModel.getTabloidArticleComments(String.valueOf(articleBean.getArticleId()), next, "", new MoreCommentsLoadCallback(this));
    }

    /**
     * Rebinds the header through fillHeader, attaches the header and footer to the adapter, and
     * sizes the footer to the full screen width. The footer toggle follows the list passed in: an
     * empty list shows the empty view, a non-empty one shows the filler, and null leaves both
     * unchanged. When the article has a summary, the body starts folded behind the "点击查看全文"
     * prompt; otherwise the body shows and the fold toggle is hidden.
     */
    final void showComments(List<ArticleComment> comments) {
        fillHeader();
        commentAdapter.addHeaderView(headerView);
        commentAdapter.addFooterView(footerView);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtils.getScreenWidth(getActivity());
        footerView.setLayoutParams(layoutParams);

        // 刷新加载底部视图状态
        if (comments != null && comments.size() == 0) {
            footerPerchView.setVisibility(View.GONE);
            footerEmptyView.setVisibility(View.VISIBLE);
        }
        if (comments != null && comments.size() > 0) {
            footerPerchView.setVisibility(View.VISIBLE);
            footerEmptyView.setVisibility(View.GONE);
        }

        commentPanel.onKeyboardHidden();

        if (StringUtils.hasContent(article.getSummary())) {
            articleContentView.bodyText.setVisibility(View.GONE);
            summaryText.setVisibility(View.VISIBLE);
            summaryText.setText(article.getSummary());
            linkButton.setVisibility(View.GONE);
            retractText.setVisibility(View.VISIBLE);
            retractText.setSelected(false);
            retractText.setText("点击查看全文");
        } else {
            articleContentView.bodyText.setVisibility(View.VISIBLE);
            summaryText.setVisibility(View.GONE);
            retractText.setVisibility(View.GONE);
        }
    }

    /**
     * 填充头部视图
     */
    private void fillHeader() {
        // The banner keeps a 750:254 aspect ratio at the stored display width, using integer
        // division: a width of 1080 gives 1080 * 254 / 750 = 365 pixels.
        int width = DisplayUtils.width;
        int height = width * 254 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        headerImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImageUrlMedium(articleBean.getHeadImage(), headerImage);
        titleText.setText(articleBean.getTitle());

        articleContentView.setArticle(article, article.getContent());
        // The vote block and the fixed-top block are filled from the same bean that supplied the
        // banner and title.
        bindArticle(articleBean);
        articleContentView.bodyText.setFocusable(false);
        articleContentView.bodyText.setFocusableInTouchMode(false);

        // The header was inflated without a parent, so it needs RecyclerView layout params before
        // the list lays it out.
        RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams1);
    }

    /**
     * 组件初始化
     */
    private void initView() {

        // Both views are inflated without a parent. They have no layout params until fillHeader
        // and showComments assign them, and they join the adapter only in showComments.
        headerView = getLayoutInflater().inflate(R.layout.activity_tabloid_detail_item_header, null);
        footerView = getLayoutInflater().inflate(R.layout.activity_tabloid_detail_item_footer, null);
        footerEmptyView = footerView.findViewById(R.id.layout_footer_empty);
        footerPerchView = footerView.findViewById(R.id.layout_footer_perch);

        // The header is handed to the base class before articleContentView.bodyText is used below
        // and in showComments.
        super.initArticleContent(headerView);

        backButton = findViewById(R.id.header_finish);
        refreshLayout = findViewById(R.id.refreshLayout);

        findViewById(R.id.btn_header_finish).setOnClickListener(new FinishClickListener(this));

        backText = (TextView) findViewById(R.id.tv_header_back);
        recyclerView = findViewById(R.id.rv_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter is built after the layout manager is set, and the RecyclerView is given the
        // adapter's wrapped form from getHeaderAndFooterAdapter().
        commentAdapter = new TabloidCommentAdapter(getActivity(), article.getId(),
                article.getItemId(), recyclerView, R.layout.item_activity_tabloid_article_detail_comment_list);
        commentAdapter.setOnRVItemClickListener(this);
        commentAdapter.setOnRVItemLongClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemChildLongClickListener(this);

        recyclerView.setAdapter(commentAdapter.getHeaderAndFooterAdapter());

        refreshLayout.setDelegate(this);
        /*刷新样式*/
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));

        header = (RelativeLayout) findViewById(R.id.header);
        headerLine = findViewById(R.id.header_line);

        shareButton = findViewById(R.id.header_share);

        commentInputView = (CuttInputView) findViewById(R.id.comment_input_view);

        commentPanel = new InputBarController(getActivity(), commentInputView, 2, this, true);
        commentPanel.setHint("我有话要讲!");
        commentPanel.setAutoExpand(false);
        // This activity receives the panel's send, message-sent, back and input-action events,
        // which drive sendComment, onMessageSent and onBack below.
        commentPanel.setOnSendListener(this);
        commentPanel.setOnMessageSendListener(this);
        commentPanel.setBackListener(this);
        commentPanel.setOnInputActionListener(this);

        // The area id is set only when both mixFeedItemBvo and its area description are present.
        if (mixFeedItemBvo != null && mixFeedItemBvo.getAreaDesc() != null) {
            commentPanel.setAreaId(mixFeedItemBvo.getAreaDesc().getAreaId());
        }
        commentPanel.setEntry(commentEntry);

        // 头部信息
        headerImage = (ImageView) headerView.findViewById(R.id.img_article_detail_list_header);
        titleText = (TextView) headerView.findViewById(R.id.title_article_detail_list_header);

        // 文章内容
        contentLoading = (ProgressBar) headerView.findViewById(R.id.article_content_loading);
        contentWebView = (WebView) headerView.findViewById(R.id.article_content_field);
        linkButton = (Button) headerView.findViewById(R.id.article_link_btn);
        summaryText = (TextView) headerView.findViewById(R.id.article_content_summary);

        signUpEntry = headerView.findViewById(R.id.ll_fain_sign_up_entry);

        retractVoteLayout = headerView.findViewById(R.id.layout_retract_and_vote);
        voteLayout = headerView.findViewById(R.id.layout_vote_article_detail_list_header);
        voteTitle = headerView.findViewById(R.id.title_vote_article_detail_list_header);
        agreeLayout = (LinearLayout) headerView.findViewById(R.id.layout_agree_item_paper_list);
        agreeButton = (Button) headerView.findViewById(R.id.btn_agree_item_paper_list);
        agreeCount = (TextView) headerView.findViewById(R.id.count_agree_users_item_paper);
        againstLayout = (LinearLayout) headerView.findViewById(R.id.layout_against_item_paper_list);
        againstButton = (Button) headerView.findViewById(R.id.btn_against_item_paper_list);
        againstCount = (TextView) headerView.findViewById(R.id.count_against_users_item_paper);

        retractText = (TextView) headerView.findViewById(R.id.text_retract_article_detail_list_header);

        collapseThreshold = DisplayUtils.dp2px(getActivity(), 127.0F);

        // The two Drawables are kept as fields so resetHeaderStyle can change their alpha.
        // resetHeaderStyle must run after they are captured here.
        headerBackground = header.getBackground();
        headerLineBackground = headerLine.getBackground();

        resetHeaderStyle();

        shareButton.setOnClickListener(new ShareClickListener(this));
        // 阅读全文
        retractText.setOnClickListener(new RetractClickListener(this));
        // 阅读全文
        summaryText.setOnClickListener(new SummaryClickListener(this));
        commentPanel.setOnPanelListener(new CommentPanelListener(this));

        recyclerView.addOnScrollListener(new ListScrollListener(this));
        articleContentView.bodyText.setOnTouchListener(new ContentTouchListener(this));

        retractVoteLayout.setOnClickListener(new RetractVoteClickListener(this));
    }

    /**
     * Shows the full article with "收起" under it, or folds it back to the summary with
     * "点击查看全文".
     */
    final void showFullText(boolean full) {
        // Folding hides the link button, but unfolding leaves it as it was, so showing the full
        // text never reveals it. The toggle's selected state follows full: full = false gives an
        // unselected toggle reading "点击查看全文".
        articleContentView.bodyText.setVisibility(full ? View.VISIBLE : View.GONE);
        summaryText.setVisibility(full ? View.GONE : View.VISIBLE);
        if (!full) {
            linkButton.setVisibility(View.GONE);
        }
        retractText.setSelected(full);
        retractText.setText(full ? "收起" : "点击查看全文");
    }

    /**
     * 重置样式状态
     */
    final void resetHeaderStyle() {
        // Alpha 8, on the Drawable range 0 to 255, leaves the header bar and its divider almost
        // transparent, with white back and share icons. top is zeroed along with the styling.
        headerBackground.setAlpha(8);
        shareButton.setImageResource(R.drawable.ico_tabloid_article_share_white);
        headerLineBackground.setAlpha(8);
        backButton.setImageResource(R.drawable.ico_tabloid_article_back_white);
        backText.setTextColor(getResources().getColor(R.color.iOS7_i__district));

        top = 0;
    }

    /**
     * All four item callbacks ignore comment-row clicks. The two long-click versions return false,
     * so those events are not consumed.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View childView, int pos) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View childView, int pos) {

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View childView, int pos) {
        return false;
    }

    /**
     * Takes share data from one of two sources. If the article has a social-share block, its
     * title, description, url and image are used as given. Otherwise the content images, share
     * text and share url are used, with a title composed below. In both cases the image at
     * getDefaultImageIndex() becomes the share image when the list is non-empty, and the share
     * manager's listener is replaced on every call.
     */
    final CommunityItem buildShareContent() {
        CommunityItem ret;
        List<ImageInfo> imgs;
        if (article != null && article.getSocialShare() != null) {
            // 构建分享数据
            imgs = CommunityItem
                    .parseImageInfos(article.getSocialShare().getImage());

            ret = new CommunityShareContentWithImage("",
                    article.getSocialShare().getTitle(),
                    article.getId(), article.getItemId(),
                    article.getSocialShare().getDesc(), getDefaultImageIndex(),
                    article.getSocialShare().getUrl(), imgs, null, zhiyueApplication
                    .getAppConfig().getShareConfig().getShareSource());
        } else {
            imgs = article.getContent().getImageInfos();
            String title = article.getTitle();
            // For category 11 the app name is always appended: title "X" in app "Y" becomes
            // "X——Y". A blank title becomes the creator's name plus "的动态——Y", or "管理员的动态——Y" when
            // there is no creator. Other categories keep a non-blank title unchanged and fill a
            // blank one the same way.
            if (article.getCat() == 11) {
                if (StringUtils.isBlank(title)) {
                    if (article.getCreator() != null) {
                        title = article.getCreator().getName() + "的动态——"
                                + zhiyueApplication.getAppName();
                    } else {
                        title = "管理员的动态——" + zhiyueApplication.getAppName();
                    }
                } else {
                    title = title + "——" + zhiyueApplication.getAppName();
                }
            } else {// 其余帖子
                if (StringUtils.isBlank(title)) {
                    if (article.getCreator() != null) {
                        title = article.getCreator().getName() + "的动态——"
                                + zhiyueApplication.getAppName();
                    } else {
                        title = "管理员的动态——" + zhiyueApplication.getAppName();
                    }
                }
            }

            ret = new CommunityShareContentWithImage("",
                    title, article.getId(),
                    article.getItemId(),
                    article.getShareText(), getDefaultImageIndex(),
                    article.getShareUrl(), imgs, null,
                    zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        }
        if (imgs != null && !imgs.isEmpty()) {
            ImageInfo defaultImage = imgs.get(getDefaultImageIndex());
            ret.setImageUrl(imageUrlResolver
                    .getImageUrl(defaultImage.getImageId(), defaultImage));
        }
        shareSNSManager.setListener(new ShareCallback(this));
        ret.setEntry(shareEntry);
        return ret;
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        commentPanel.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View view) {
        commentPanel.deleteBackward();
    }

    /**
     * Returns true only when a further comment request is made. If next is empty or "-1", the
     * loading indicator is ended at once, false is returned, and no request is sent.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (StringUtils.hasContent(next) && !StringUtils.equals(next, "-1")) {
            loadMoreComments();
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }

        return true;
    }

    /**
     * Clearing next before reloading means the next comment request is made with an empty cursor.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        next = "";
        loadArticle();
    }

    /**
     * 加载文章
     */
    private void loadArticle() {
        new ArticleLoadTask(this)
                .setCallback(new ArticleLoadCallback(this))
                .execute();
    }

    /**
     * 投票和放水
     */
    private void bindArticle(TabloidArticleBean articleBean) {
        // Only the first two options are used: index 0 feeds the agree button, index 1 the against
        // button, and any later options are ignored. Each click listener gets its own option plus
        // the opposite one; the agree side gets null as its opposite when there is only one
        // option. A voted option gets the shape_c_4 background, an unvoted one its side's own
        // shape, and a count of 12 reads "12人".
        if (articleBean.getVote() == null || articleBean.getVote().getOptions() == null || articleBean.getVote().getOptions().size() <= 0) {
            voteLayout.setVisibility(View.GONE);
        } else {
            TabloidItemVote vote = articleBean.getVote();
            voteTitle.setText(vote.getVoteDesc());
            List<TabloidItemVoteOption> options = vote.getOptions();
            for (int i = 0; i < options.size(); ++i) {
                TabloidItemVoteOption voteOption = options.get(i);
                // i==0 支持选项
                if (i == 0 && voteOption != null) {
                    TabloidItemVoteOption option = options.size() > i + 1 ? options.get(i + 1) : null;
                    agreeButton.setText(voteOption.getText());
                    agreeCount.setText(voteOption.getCount() + "人");
                    if (voteOption.isVoted()) {
                        agreeButton.setBackgroundResource(R.drawable.shape_c_4);
                    } else {
                        agreeButton.setBackgroundResource(R.drawable.shape_2dd4ae_4);
                    }
                    agreeButton.setOnClickListener(new AgreeVoteClickListener(this, voteOption, option));

                } else if (i == 1 && voteOption != null) {
                    againstButton.setText(voteOption.getText());
                    againstCount.setText(voteOption.getCount() + "人");
                    TabloidItemVoteOption option = options.get(i - 1);
                    if (voteOption.isVoted()) {
                        againstButton.setBackgroundResource(R.drawable.shape_c_4);
                    } else {
                        againstButton.setBackgroundResource(R.drawable.shape_f0_4);
                    }
                    againstButton.setOnClickListener(new AgainstVoteClickListener(this, voteOption, option));
                }
            }
        }
        // 放水
        if (articleBean != null && articleBean.getArticle() != null) {
            ArticleBvo articleBvo = articleBean.getArticle();
            bindFixedTop(findViewById(R.id.article_root), articleBvo.getFixImage(), articleBvo.getFixLink());
        }
    }

    public void onFinishClick(View v) {
        finish();
    }

    /**
     * 评论的ActionBar设置
     */
    @Override
    public void onBack() {
        commentPanel.hideInput();
    }

    @Override
    public void sendComment() {
        // The request is built with parent id "0", the value onMessageSent treats as having
        // no parent comment.
        boolean isMe = article
                .getCreator() != null && zhiyueModel
                .isMe(article.getCreator().getUserId());
        InputBarController.CommentRequest request = InputBarController.CommentRequest.create("",
                article.getId(), article.getItemId(),
                "0", isMe);
        commentPanel.setCommentRequest(request);
    }

    /**
     * 发布了评论
     */
    @Override
    public void onMessageSent(ActionMessage action, boolean isReply) {
        // Only replies with a non-empty JSON extra are handled. The parsed comment gets the
        // current user and is inserted at position 3 once the adapter counts at least 3 items;
        // with 5 items it becomes the fourth. Otherwise it is appended, and an empty adapter also
        // switches the footer from the empty view to the filler. The parent's reply count is
        // bumped only for a parent id other than empty or "0". The input closes after any parse
        // that does not throw, even one yielding null; a parse exception is printed and the input
        // stays open.
        if (isReply && action != null && StringUtils.hasContent(action.getExtra())) {
            try {
                ArticleComment comment = JsonParser.parseObject(action.getExtra(), ArticleComment.class);
                if (comment != null) {
                    comment.setUser(new UserInfo(zhiyueModel.getUser()));
                    if (commentAdapter.getItemCount() >= 3) {
                        commentAdapter.addItem(3, comment);
                    } else {
                        if (commentAdapter.getItemCount() == 0) {
                            footerPerchView.setVisibility(View.VISIBLE);
                            footerEmptyView.setVisibility(View.GONE);
                        }
                        commentAdapter.addItem(commentAdapter.getData().size(), comment);
                    }
                    if (StringUtils.hasContent(comment.getParentCommentId()) && !StringUtils.equals(comment.getParentCommentId(), "0")) {
                        commentAdapter.updateReplyCount(comment.getParentCommentId());
                    }
                }
                commentPanel.hideInput();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 阅读全文
     */
    public void onLinkClick(View v) {
        // Opens the atom's article url in the in-app browser under the atom's title. Nothing
        // happens when articleAtom is null.
        if (articleAtom == null) {
            return;
        }
        InternalBrowserFactory.openWithParams(getActivity(),
                articleAtom.getArticleTitle(), articleAtom.getArticle().getUrl(), false, true,
                null, true);
    }

    public InputBarController getCommentPanel() {
        return commentPanel;
    }

    @Override
    public void onKeyboardChanged(boolean isShown, int keyboardHeight, int windowHeight) {
        // Only the keyboard hiding is forwarded to the panel.
        if (!isShown) {
            commentPanel.onKeyboardHidden();
        }
    }

    @Override
    public void finish() {
        // The panel, once built, is hidden after super.finish(). The finish() call made from
        // onCreateContent before initView() has no panel to hide.
        super.finish();
        if (commentPanel != null) {
            commentPanel.hideInput();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create end is marked after it, so the span
        // covers the whole super call. The other lifecycle overrides wrap their super calls the
        // same way, except onStop, which only reports the stop first.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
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
     * Created in onCreateContent; buildShareContent sets its listener each time it runs.
     */
    ArticleList shareSNSManager;
    CuttInputView commentInputView;

    ImageButton backButton;
    TextView backText;

    RelativeLayout header;

    View headerLine;

    ImageView shareButton;

    InputBarController commentPanel;

    // 列表数据
    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;

    // Header部分
    View headerView;

    Drawable headerBackground;
    Drawable headerLineBackground;

    ImageView headerImage;

    TextView titleText;
    TextView summaryText;
    TextView retractText;
    ProgressBar contentLoading;
    WebView contentWebView;
    Button linkButton;

    // 放水和投票
    LinearLayout retractVoteLayout;
    RelativeLayout voteLayout;
    TextView voteTitle;
    LinearLayout agreeLayout;
    Button agreeButton;
    TextView agreeCount;
    LinearLayout againstLayout;
    Button againstButton;
    TextView againstCount;
    String articleId;
    boolean isFirst;
    int collapseThreshold;
    /**
     * Comment paging cursor. It is passed to every comment request and cleared on refresh;
     * load-more stops while it is empty or "-1".
     */
    String next;
    /**
     * Built in initView. The RecyclerView holds the adapter's header-and-footer wrapper, not the
     * adapter itself.
     */
    TabloidCommentAdapter commentAdapter;
    LinearLayout signUpEntry;
    /**
     * Read from the Intent. It is non-null whenever onCreateContent runs past its early finish,
     * and it supplies the comment article id, banner, title, vote and fixed-top data.
     */
    TabloidArticleBean articleBean;
    // footer
    View footerView;
    /**
     * Filler and empty-state views inside the footer, toggled as a pair by showComments and
     * onMessageSent.
     */
    View footerPerchView;
    View footerEmptyView;
    int top;
}
