/*
 * A feed entry that can hold an ArticleBvo and a Clip. The class requires neither, so either
 * getter may return null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.clip.Clip;

import java.io.Serializable;

public class FeedItemBvo implements Serializable {
    private ArticleBvo article;
    private Clip clip;

    public ArticleBvo getArticle() {
        return article;
    }

    public Clip getClip() {
        return clip;
    }
}
