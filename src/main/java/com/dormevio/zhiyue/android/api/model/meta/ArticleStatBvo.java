/*
 * Extends ArticleStat with per-article counts: agrees, shares, comments, likes and shareCount,
 * each with a getter and a setter, plus exposes as a read-only string. Counts are changed in
 * place, for example setLikes(getLikes() + 1). shares and shareCount are two separate fields, and
 * the class never keeps them in step.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.ArticleStat;

public class ArticleStatBvo extends ArticleStat {
    private int agrees;
    private int shares;
    private int comments;
    private int likes;
    private String exposes;
    private int shareCount;

    public int getAgrees() {
        return agrees;
    }

    public void setAgrees(int agrees) {
        this.agrees = agrees;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getExposes() {
        return exposes;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
