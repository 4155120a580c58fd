package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;

/**
 * A screen that shows one article: the article's web pages (JsApi commands) ask it for the clip and
 * the article they run in.
 */
public abstract class ArticleActivityFrame extends FrameActivity {

    /** Opens an article (the card it is in) from a menu or a link. */
    public interface ArticleActionListener {
        void onArticleAction(CardMetaAtom cardMetaAtom);
    }

    public abstract String getClipId();

    public abstract String getArticleId();
}
