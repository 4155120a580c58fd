package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

/**
 * Paging flags handed to an article opened from a list: whether a next article is shown and
 * whether the list has more.
 */
public class GotoArticleExtra implements Serializable {
    public boolean hasMore;
    public boolean showNext;

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }
}
