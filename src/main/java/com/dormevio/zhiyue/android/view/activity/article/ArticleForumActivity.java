/*
 * Builds the article page from the article atom in the intent. onCreateContent reads the atom,
 * sets the layout, then fills the footer, the like and share views, the header and the comment
 * list, in that order. The header is handed to ArticleCommentController, which shows it above the
 * comments and reloads them when needed. toggleLike, writeComment and shareArticle each check the
 * article's permission flag first and show a toast instead of acting when it is 0. The local
 * comment count is adjusted after a comment is posted or removed, and subclasses reshape the page
 * through hooks such as setContentLayout, addFooterView and initContent.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentController;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;

import java.util.List;

/**
 * The article page (ArticleJumper opens most articles here): the article, its comments below it
 * and a footer to like, share and comment. Subclasses change the layout and the footer
 * (ArticleLinkActivity shows an outside link, ArticleSecondHandActivity a second-hand post).
 */
public class ArticleForumActivity extends FrameActivity {
    /**
     * Request code for the comment input screen; onActivityResult matches it to reload the
     * comments and raise the count.
     */
    static final int REQUEST_COMMENT = 11;

    protected ZhiyueApplication zhiyueApplication;
    protected ZhiyueModel zhiyueModel;
    /**
     * Set from the intent in onCreateContent. When it or its article is missing, the screen
     * finishes before any view is built, so later methods assume article is non-null.
     */
    protected CardMetaAtom articleAtom;
    protected Article article;
    protected ViewGroup footerContainer;
    /**
     * Created in initCommentList and null before then, which is why onLinkPageClosed, showComments
     * and onActivityResult check it.
     */
    protected ArticleCommentController commentController;
    protected ImageView likeButton;
    /**
     * Disabled while a like request runs and re-enabled by LikeResultListener when the result
     * arrives.
     */
    protected ArticleLikeView likeView;
    protected TextView shareCountText;
    /** The notice of a red packet that following the author gives (FollowCallback hides it). */
    public View redPacketView;
    /**
     * Created once in initCommentList, kept across later calls, and recycled in onDestroy.
     */
    protected AudioPlayer audioPlayer;
    protected List<ArticleComment> hotComments;
    /**
     * Built on the first share and reused for later shares.
     */
    private ShareTargetList shareTargetList;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        // Runs before the atom is read and before any layout exists, so a subclass can only read
        // intent data here, not touch views.
        setupExtras();
        articleAtom = ArticleJumper.getArticleAtom(getIntent());
        // A missing atom and an atom without an article both end the screen with an error notice.
        // The return skips the rest of the setup, which would otherwise dereference article.
        if (articleAtom == null || articleAtom.getArticle() == null) {
            notice(R.string.error_article_data);
            finish();
            return;
        }
        article = articleAtom.getArticle();
        // The layout must be set first, because initHeader and the findViewById calls below look
        // up views inside it.
        setContentLayout();
        initHeader(true);
        String title = ArticleJumper.getArticleTitle(getIntent());
        // A blank or missing title in the intent becomes an empty header title.
        setHeaderTitle(StringUtils.hasContent(title) ? title : "");
        // addFooterView calls removeAllViews on this container, so a layout without
        // footer_container would fail there.
        footerContainer = findViewById(R.id.footer_container);
        redPacketView = findViewById(R.id.ll_red_packet);
        addFooterView();
        initActionViews();
        initContent(savedInstanceState);
        // Inflated without a parent, then passed both to bindArticleHeader to be filled and to the
        // comment list to be shown as its first row.
        View header = getLayoutInflater().inflate(R.layout.article_forum_header, null);
        bindArticleHeader(header);
        initCommentList(false, header);
        // Missing stats count as zero, which hides the count view.
        setCommentCount(article.getStat() != null ? article.getStat().getComments() : 0);
        // initActionViews normally sets likeView; the check covers a subclass override that leaves
        // it null.
        if (likeView != null) {
            likeView.bind(article);
        }
    }

    /** Reads the screen's own extras before the layout is set. */
    protected void setupExtras() {
    }

    public void setContentLayout() {
        setContentView(R.layout.article_forum_activity);
    }

    /** Puts the like, share and comment bar into footerContainer. */
    protected void addFooterView() {
        // Clears the container first, so calling this again replaces the footer instead of
        // stacking a second one.
        footerContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.article_forum_footer, footerContainer, true);
        View comment = findViewById(R.id.rr_affii_comment_view);
        if (comment != null) {
            comment.setOnClickListener(new CommentClickListener(this));
        }
        View apply = findViewById(R.id.afn_btn_apply);
        if (apply != null) {
            // The apply button is shown only for articles that carry job info.
            apply.setVisibility(article.getJobInfo() != null ? View.VISIBLE : View.GONE);
        }
    }

    protected void initActionViews() {
        likeButton = findViewById(R.id.btn__to_like);
        likeView = new ArticleLikeView(findViewById(R.id.lay_like_view), likeButton, (TextView) findViewById(R.id.count_article_like),
                R.drawable.icon_zan_unpressed, R.drawable.icon_zan_press, false);
        findViewById(R.id.lay_share_view).setOnClickListener(new ShareClickListener(this));
        // The count view is searched inside the share row, so it is that row's count even if the
        // same id appears elsewhere in the layout.
        shareCountText = findViewById(R.id.lay_share_view).findViewById(R.id.count_article_share);
        findViewById(R.id.lay_like_view).setOnClickListener(new LikeClickListener(this));
        // With zero shares or no stats, the count keeps the layout's default text.
        if (shareCountText != null && article.getStat() != null && article.getStat().getShares() > 0) {
            shareCountText.setText(StringUtils.formatCount(article.getStat().getShares()));
        }
    }

    /** The content of the page beyond the article header (none here; ArticleLinkActivity loads its link). */
    protected void initContent(Bundle savedInstanceState) {
    }

    /** The title, author, text and pictures of the article, above its comments. */
    protected void bindArticleHeader(View header) {
        bindArticle(this, article, header);
    }

    /** Fills an article_forum_header view with the article (the forum pages share it). */
    static void bindArticle(Activity activity, Article article, View header) {
        ((TextView) header.findViewById(R.id.afh_tv_title)).setText(article.getTitle());
        ((TextView) header.findViewById(R.id.afh_tv_creator)).setText(article.getCreator() != null ? article.getCreator().getName() : "");
        ((TextView) header.findViewById(R.id.afh_tv_summary)).setText(article.getContent() != null ? article.getContent().getSummary() : "");
        LinearLayout images = header.findViewById(R.id.afh_ll_images);
        // Without content there is no URL list, and the image strip stays empty.
        List<String> urls = article.getContent() != null ? article.getContent().getImageUrls() : null;
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                ImageView image = new ImageView(activity);
                image.setAdjustViewBounds(true);
                // Padding is in raw pixels: 8 above and 8 below each image.
                image.setPadding(0, 8, 0, 8);
                Glide.with(activity).load(urls.get(i)).into(image);
                // The loop index is copied into a final local for the click lambda. For example,
                // tapping the third image opens the viewer at offset 2.
                final int offset = i;
                // The last argument is true only when the article's share flag is non-zero.
                image.setOnClickListener(v -> ImgViewerActivityFactory.startWithArticle(activity, article, offset, article.getShare() != 0));
                // Images are appended to the strip, so binding the same header twice would show
                // each image twice.
                images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /** The comment list under the article; header is the list's first row. */
    protected void initCommentList(boolean refresh, View header) {
        LoadMoreListView listView = findViewById(R.id.list);
        // Kept across refresh calls, so only one player is ever created for the screen.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        // The controller gets the header to show above the comments, the article's ids and
        // creator, the reply and count callbacks, the shared audio player, and whether comments
        // are allowed.
        commentController = new ArticleCommentController(this, listView, header, article.getId(), article.getCreator(),
                new ReplyListener(), new CommentDeletedListener(), audioPlayer, 0, 1, "", getString(R.string.forum_no_more_comment),
                null, true, true, article.getItemId(), null, article.getCmtAble());
    }

    /** Shows the number of comments on the comment button. */
    public void setCommentCount(int comments) {
        TextView count = findViewById(R.id.tv_affii_comment_count);
        if (count == null) {
            return;
        }
        // A count of zero or less hides the view instead of showing 0.
        if (comments > 0) {
            count.setText(StringUtils.formatCount(comments));
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }
    }

    /** The hot comments the comment loads bring (shown above the newest in the list). */
    public void setHotComments(List<ArticleComment> hotComments) {
        this.hotComments = hotComments;
    }

    /** An outside link page opened from here was closed: its likes or comments may have changed. */
    public void onLinkPageClosed() {
        // Before the list exists there is nothing to reload.
        if (commentController != null) {
            commentController.reload();
        }
    }

    /** A job article's apply button, as the job page's JS sets it (ZhipinJsApi). */
    public void updateApplyButton(boolean disable, String text) {
        TextView apply = findViewById(R.id.afn_btn_apply);
        if (apply == null) {
            return;
        }
        // A true disable turns the button off; a blank text keeps the current label.
        apply.setEnabled(!disable);
        if (StringUtils.hasContent(text)) {
            apply.setText(text);
        }
    }

    /** Hooks told of each like, comment and share tap. */
    public void onLikeChanged(boolean liked) {
    }

    public void onCommentClicked() {
    }

    public void onShareClicked() {
    }

    /** Agrees with the article, or takes the agree back. */
    void toggleLike() {
        // A likeAble of 0 stops here with a toast, and no request is sent.
        if (article.getLikeAble() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持点赞");
            return;
        }
        // Disabled before the request starts; LikeResultListener enables it again once the result
        // arrives.
        likeView.setEnabled(false);
        // A new LikeView is built for each tap and reports back to LikeResultListener; "0" is
        // passed through unchanged.
        new LikeView(this, zhiyueModel, likeButton, new LikeResultListener())
                .toggleLike(article, "0");
    }

    /** Opens the comment input for the article, or for a reply to one of its comments. */
    void writeComment(String replyCommentId, String replyUserName) {
        // A cmtAble of 0 refuses with a toast instead of opening the input.
        if (article.getCmtAble() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持评论");
            return;
        }
        // Without a reply target, the comment id sent is "0". The input screen's result comes back
        // under REQUEST_COMMENT.
        CommentInputActivity.start(this, REQUEST_COMMENT, article.getId(), article.getItemId(),
                article.getCreator() != null ? article.getCreator().getUserId() : null, replyCommentId == null ? "0" : replyCommentId,
                replyUserName, null, false, false, false);
    }

    /** Shares the article through the app's share sheet. */
    void shareArticle() {
        if (article.getShare() == 0) {
            ToastUtils.showToast(this, "本帖暂不支持分享");
            return;
        }
        List<ImageInfo> imageInfos;
        String weiboDesc;
        CommunityItem item;
        // When socialShare is present, it supplies the title, description, URL, image and Weibo
        // text; otherwise these come from the article itself.
        if (article.getSocialShare() != null) {
            imageInfos = CommunityItem.parseImageInfos(article.getSocialShare().getImage());
            item = new CommunityShareContentWithImage("", article.getSocialShare().getTitle(), article.getId(), article.getItemId(),
                    article.getSocialShare().getDesc(), 0, article.getSocialShare().getUrl(), imageInfos, null,
                    zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
            weiboDesc = article.getSocialShare().getWeiboDesc();
        } else {
            imageInfos = article.getContent() != null ? article.getContent().getImageInfos() : null;
            String title = article.getTitle();
            // A blank title falls back to the creator's name, or to a fixed admin label when there
            // is no creator, joined with the app name.
            if (StringUtils.isBlank(title)) {
                title = (article.getCreator() != null ? article.getCreator().getName() : "管理员") + "的动态——" + zhiyueApplication.getAppName();
            }
            item = new CommunityShareContentWithImage("", title, article.getId(), article.getItemId(), article.getShareText(), 0,
                    article.getShareUrl(), imageInfos, null, zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
            weiboDesc = article.getWeiboShareText();
        }
        // Only the first image becomes the share image; with no images the item keeps no image
        // URL.
        if (imageInfos != null && !imageInfos.isEmpty()) {
            ImageInfo info = imageInfos.get(0);
            item.setImageUrl(zhiyueApplication.getArticleContentTransform().getImageUrl(info.getImageId(), info));
        }
        if (shareTargetList == null) {
            shareTargetList = new ShareTargetList(this);
        }
        List<ShareChannel> channels = shareTargetList.getShareTargets();
        ShareDialogHelper.show(zhiyueApplication, this, getLayoutInflater(), channels, item, 0, null, null, 1, false, "", weiboDesc);
    }

    /** Brings the comment list under the article into view. */
    void showComments() {
        if (commentController != null) {
            // Position 0 is the article header, so position 1 is the first comment row.
            commentController.scrollToPosition(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment input reloads the list. The count is raised
        // locally by one rather than fetched again; for example, 5 becomes 6.
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK && commentController != null) {
            commentController.reload();
            if (article.getStat() != null) {
                article.getStat().setComments(article.getStat().getComments() + 1);
                setCommentCount(article.getStat().getComments());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup stopped early for missing article data, since the player is only created
        // in initCommentList.
        if (audioPlayer != null) {
            audioPlayer.recycle();
        }
    }

    /**
     * Routes a reply tap in the list to writeComment, with that comment and its author as the
     * reply target.
     */
    class ReplyListener implements ArticleCallbacks.OnSelectListener {
        @Override
        public void onReplyClicked(String commentId, String userName) {
            writeComment(commentId, userName);
        }
    }

    /**
     * Lowers the local comment count by one each time the controller calls onCommentPosted, never
     * going below zero: 1 becomes 0, and 0 stays 0.
     */
    class CommentDeletedListener implements ArticleCallbacks.OnActionListener {
        @Override
        public void onCommentPosted() {
            if (article.getStat() != null) {
                article.getStat().setComments(Math.max(0, article.getStat().getComments() - 1));
                setCommentCount(article.getStat().getComments());
            }
        }
    }

    class LikeResultListener implements LikeView.LikeListener {
        @Override
        public void onBegin() {
        }

        @Override
        public void onLikeResult(boolean liked, LikeResult result, Article likedArticle) {
            // Re-enables the like view that toggleLike disabled, then shows the new state with the
            // article's agree count, or 0 when there are no stats.
            likeView.setEnabled(true);
            likeView.setLiked(liked, article.getStat() != null ? article.getStat().getAgrees() : 0);
            // Passes the result on to the subclass hook after the view is updated.
            onLikeChanged(liked);
        }
    }
}
