package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.clip.Clip;

import java.io.Serializable;

public class FeedItemBvo implements Serializable {
    private Article article;
    private Clip clip;

    public Article getArticle() {
        return article;
    }

    public Clip getClip() {
        return clip;
    }
}
