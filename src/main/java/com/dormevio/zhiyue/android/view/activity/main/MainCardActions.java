package com.dormevio.zhiyue.android.view.activity.main;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

/**
 * What a feed view asks of the feed behind it: loading, and opening an article. Also builds the
 * view stamp that an article click records.
 */
public abstract class MainCardActions {

    public abstract void bindAtom(CardMetaAtom atom);

    public abstract void notifyDataChanged();

    public abstract void loadMore();

    public abstract void reload(boolean withoutCache, boolean backToTop);

    public abstract void refresh(boolean usePre);

    public abstract void destroy(boolean toBeStored);

    public abstract void openAtom(CardMetaAtom atom);

    /**
     * View stamp of an article opened from a feed: the clip (or, for feeds without a clip, the
     * feed type) as source, and the one-based position after the pinned articles.
     */
    public static ArticleViewTask.ViewStamp buildViewTask(String articleId, CardHolder feed, boolean pin,
                                                          int pinCount, int position, ArticleViewTask.ArticleKind kind) {
        return buildViewTask(articleId, feed, pin, pinCount, position, kind, "");
    }

    public static ArticleViewTask.ViewStamp buildViewTask(String articleId, CardHolder feed, boolean pin,
                                                          int pinCount, int position, ArticleViewTask.ArticleKind kind,
                                                          String areaId) {
        String source = feed == null ? "" : feed.getClipId() != null ? feed.getClipId() : String.valueOf(feed.getFeedType());
        int pos = pin ? position + 1 : position - pinCount + 1;
        return new ArticleViewTask.ViewStamp("c", source, articleId, pos, kind, ArticleViewTask.SourceFlag.UNKNOW,
                "", areaId, "");
    }
}
