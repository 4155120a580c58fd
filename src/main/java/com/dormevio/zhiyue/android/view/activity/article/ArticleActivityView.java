package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.widget.FloatFixView;

/**
 * The base of the article detail screens (question and answers, tabloid article): reads the
 * article atom the jump put in the intent with its link parameters (share and comment entries,
 * the comment to open at), and gives the subclasses the comment loader, the share image helpers,
 * the list header and the article body view. Subclasses build their screen in onCreateImpl or
 * after super.onCreateContent; articleAtom is null when the intent carried no article.
 */
public abstract class ArticleActivityView extends ArticleActivityFrame {
    public ZhiyueApplication zhiyueApplication;
    public ZhiyueModel zhiyueModel;
    public CardMetaAtom articleAtom;
    public Article article;
    public MixFeedItemBvo mixFeedItemBvo;
    public String shareEntry = "";
    protected String commentEntry = "";
    protected long atCommentId;
    public ArticleDetailLoader commentLoader;
    protected LayoutInflater inflater;
    protected ArticleContentTransform imageUrlResolver;
    public ShareTargetList shareTargetList;
    public ArticleContentView articleContentView;
    protected ArticleLikeView likeView;
    protected FloatFixView floatFixView;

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
            commentLoader = new ArticleDetailLoader(zhiyueModel);
        }
        onCreateImpl(savedInstanceState);
    }

    /** Builds the screen; articleAtom may be null here. */
    protected void onCreateImpl(Bundle savedInstanceState) {
    }

    public Article getArticle() {
        return article;
    }

    @Override
    public String getArticleId() {
        return article != null ? article.getId() : null;
    }

    @Override
    public String getClipId() {
        return article != null ? article.getClipId() : null;
    }

    /** 放水: the icon floating over the article (root) that opens the fix link; none without a link. */
    protected void bindFixedTop(View root, String fixImage, FixLink fixLink) {
        if (root == null || fixLink == null) {
            return;
        }
        String id = TextUtils.isEmpty(fixLink.getId()) ? "" : fixLink.getId();
        String type = TextUtils.isEmpty(fixLink.getType()) ? "" : fixLink.getType();
        if (floatFixView == null) {
            floatFixView = new FloatFixView(this);
            floatFixView.attachToMiddle(root);
        }
        floatFixView.showIcon(fixImage, type, id);
    }

    /**
     * A screen the article opened for a result (edit, manage) came back: a change it made (RESULT_OK) is
     * handed on to the screen that opened the article, so its list shows the change.
     */
    protected void handleArticleResult(int requestCode, int resultCode, Intent data, Article article) {
        if (resultCode == RESULT_OK && article != null) {
            setResult(RESULT_OK, data);
        }
    }

    /** Tells the user the page can't be shown and closes it. */
    protected void showError(int messageId) {
        notice(messageId);
        finish();
    }

    /** Binds the article body of the header; the comment list's adapter shows the header as its first row. */
    protected void addHeader(View header) {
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

    /** The soft keyboard of the comment input closed. */
    public void onKeyboardHidden() {
    }
}
