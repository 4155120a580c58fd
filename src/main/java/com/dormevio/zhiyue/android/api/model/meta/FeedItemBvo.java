package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.io.Serializable;

public class FeedItemBvo implements Serializable {
    private Article article;
    private CommitClip clip;

    public Article getArticle() {
        return article;
    }

    public CommitClip getClip() {
        return clip;
    }
}
