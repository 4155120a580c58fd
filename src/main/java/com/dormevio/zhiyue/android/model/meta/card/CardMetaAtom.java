/*
 * Represents one feed entry that points at an article, a mixed-feed item or a clip, together with
 * a type code and display fields. The four-argument constructor copies the article's id and title
 * at build time, so later changes to the article do not reach articleId or articleTitle. LinkParam
 * is a public mutable bag of entry and link values, reached through the public linkParam field.
 */
package com.dormevio.zhiyue.android.model.meta.card;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleNote;

import java.io.Serializable;

public class CardMetaAtom implements Serializable {
    private int type;

    private Article article;
    /**
     * Public and set by neither constructor, so it stays null until a caller assigns it directly.
     */
    public LinkParam linkParam;
    private MixFeedItemBvo mixFeedItemBvo;
    private ClipInfo clip;
    private String articleId;
    private String articleTitle;
    private boolean pin;
    private int hotCount;
    private String articleItemId;
    private int pinType;
    private String subjectId;
    private ArticleNote note;
    private int postion;

    /**
     * Leaves every field at its default: type 0, and article, clip and linkParam null.
     */
    public CardMetaAtom() {
    }

    public CardMetaAtom(String articleItemId, Article article, ClipInfo clip, int type) {
        this.articleItemId = articleItemId;
        this.article = article;
        this.clip = clip;
        this.type = type;
        // A null article leaves articleId and articleTitle null instead of throwing.
        if (article != null) {
            this.articleId = article.getId();
            this.articleTitle = article.getTitle();
        }
    }

    public Article getArticle() {
        return article;
    }

    /**
     * Replaces only the article; articleId and articleTitle keep the values copied from the
     * earlier article.
     */
    public void setArticle(Article article) {
        this.article = article;
    }

    public MixFeedItemBvo getMixFeedItemBvo() {
        return mixFeedItemBvo;
    }

    public void setMixFeedItemBvo(MixFeedItemBvo mixFeedItemBvo) {
        this.mixFeedItemBvo = mixFeedItemBvo;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public boolean isPin() {
        return pin;
    }

    public int getHotCount() {
        return hotCount;
    }

    public String getArticleItemId() {
        return articleItemId;
    }

    public int getPinType() {
        return pinType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public ArticleNote getNote() {
        return note;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Static nested, so it serializes on its own; all fields are public and default to null, false
     * or 0.
     */
    public static class LinkParam implements Serializable {
        public String entry;
        public String subEntry;
        public boolean isLinkMoChuang;
        public String commentEntry;
        public String entryId;
        public String extLink;
        public String shareEntry;
        public boolean toComment;
        public long atCommentId;
    }
}
