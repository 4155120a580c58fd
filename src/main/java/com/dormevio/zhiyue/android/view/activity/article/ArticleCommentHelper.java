package com.dormevio.zhiyue.android.view.activity.article;

/**
 * Callbacks of the article comment screens.
 */
public class ArticleCommentHelper {

    public interface Callback {
    }
}
