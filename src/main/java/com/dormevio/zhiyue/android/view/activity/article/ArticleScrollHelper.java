package com.dormevio.zhiyue.android.view.activity.article;

/**
 * Scroll position callbacks of the article comment lists.
 */
public class ArticleScrollHelper {

    public interface OnPositionChangedListener {
        void onPositionChanged(int delta);
    }
}
