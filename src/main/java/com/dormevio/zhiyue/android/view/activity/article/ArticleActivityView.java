package com.dormevio.zhiyue.android.view.activity.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

/**
 * The base of the article detail screens (question and answers, tabloid article): reads the
 * article atom the jump put in the intent with its link parameters (share and comment entries,
 * the comment to open at), and gives the subclasses the comment loader, the share image helpers,
 * the list header and the article body view. Subclasses build their screen in onCreateImpl or
 * after super.onCreateContent; articleAtom is null when the intent carried no article.
 */
public abstract class ArticleActivityView extends FrameActivity {
    public ZhiyueApplication zhiyueApplication;
    public ZhiyueModel zhiyueModel;
    public CardMetaAtom articleAtom;
    public Article article;
    public MixFeedItemBvo mixFeedItemBvo;
    public String shareEntry = "";
    protected String commentEntry = "";
    protected long atCommentId;
    public CommentLoader commentLoader;
    protected LayoutInflater inflater;
    protected ArticleContentTransform imageUrlResolver;
    public ShareTargetList shareTargetList;
    public ArticleContentView articleContentView;
    protected ArticleLikeView likeView;
    /** False when the screen lays out its own header and footer instead of the frame's. */
    protected boolean frameOption = true;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        inflater = getLayoutInflater();
        imageUrlResolver = zhiyueApplication.getArticleContentTransform();
        articleAtom = ArticleJumper.getArticleAtom(getIntent());
        if (articleAtom != null) {
            article = articleAtom.getArticle();
            mixFeedItemBvo = articleAtom.getMixFeedItemBvo();
            if (articleAtom.linkParam != null) {
                shareEntry = articleAtom.linkParam.shareEntry != null ? articleAtom.linkParam.shareEntry : "";
                commentEntry = articleAtom.linkParam.commentEntry != null ? articleAtom.linkParam.commentEntry : "";
                atCommentId = articleAtom.linkParam.atCommentId;
            }
            if (article != null) {
                commentLoader = new CommentLoader(zhiyueModel, article.getId());
            }
        }
        onCreateImpl(savedInstanceState);
    }

    /** Builds the screen; articleAtom may be null here. */
    protected void onCreateImpl(Bundle savedInstanceState) {
    }

    public Article getArticle() {
        return article;
    }

    public String getArticleId() {
        return article != null ? article.getId() : null;
    }

    protected void setFrameOption(boolean frameOption) {
        this.frameOption = frameOption;
    }

    /** Tells the user the page can't be shown and closes it. */
    protected void showError(int messageId) {
        notice(messageId);
        finish();
    }

    /** Puts the header on top of the comment list (id list) and binds its article body. */
    protected void addHeader(View header) {
        ListView list = (ListView) findViewById(R.id.list);
        if (list != null) {
            list.addHeaderView(header);
        }
        initArticleContent(header);
    }

    protected void initArticleContent(View header) {
        articleContentView = new ArticleContentView(header);
    }

    protected ArticleLikeView createLikeView() {
        return null;
    }

    protected ArticleLikeView getLikeView() {
        if (likeView == null) {
            likeView = createLikeView();
        }
        return likeView;
    }

    /** Index of the article image used when the article is shared. */
    protected int getDefaultImageIndex() {
        return 0;
    }

    protected int getShareImageIndex() {
        return getDefaultImageIndex();
    }

    /** The share entrance the article's web page asks for; screens that show one override it. */
    public void bindShareEntrance(String replyIconUrl, String shareTargetUrl, String linkPrefix, String redHint,
                                  String redHintEnd, String fullHint, String archiveLink) {
    }

    /** An emoticon picked in the comment input. */
    public void insertEmoticon(Emoticon emoticon) {
    }

    /** The soft keyboard of the comment input closed. */
    public void onKeyboardHidden() {
    }
}
