/*
 * Pairs a tabloid article's id, title and head image with its vote and the full ArticleBvo, stored
 * as plain Serializable fields.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import java.io.Serializable;

/**
 * A tabloid article with its vote, as the article detail screen shows it.
 */
public class TabloidArticleBean implements Serializable {

    /**
     * articleId is a primitive long and reads 0 when never set, while vote and article read null.
     */
    long articleId;
    String title;
    String headImage;
    TabloidItemVote vote;
    ArticleBvo article;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public TabloidItemVote getVote() {
        return vote;
    }

    public void setVote(TabloidItemVote vote) {
        this.vote = vote;
    }

    public ArticleBvo getArticle() {
        return article;
    }

    public void setArticle(ArticleBvo article) {
        this.article = article;
    }
}
