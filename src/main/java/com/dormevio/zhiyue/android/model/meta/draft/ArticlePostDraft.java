package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A draft of an article post.
 */
public class ArticlePostDraft extends Draft {
}
