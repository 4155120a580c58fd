/*
 * Opens an article from its card. It reads the article's permission flags and action type, takes
 * the ad flag from the hosting activity's intent, settles on a clip id, and hands everything to
 * ArticleJumper.openArticleByClip.
 */
package com.dormevio.zhiyue.android.view.navigation.menu;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivityFrame;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;

public class ArticleActionHandler implements ArticleActivityFrame.ArticleActionListener {

    private final Activity activity;

    public ArticleActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArticleAction(CardMetaAtom cardMetaAtom) {
        // Href, comment and like are enabled only on exactly 1, while share is enabled on any
        // non-zero value.
        boolean allowHref = cardMetaAtom.getArticle().getHref() == 1;
        boolean allowShare = cardMetaAtom.getArticle().getShare() != 0;
        boolean allowCmt = cardMetaAtom.getArticle().getCmtAble() == 1;
        boolean allowLike = cardMetaAtom.getArticle().getLikeAble() == 1;
        int optype = cardMetaAtom.getArticle().getAction();
        boolean needAdd = ArticleJumper.getNeedAd(activity.getIntent());
        String clipId = cardMetaAtom.getArticle().getClipId();
        // A blank article clip id falls back to the clip's meta id. If the clip or its meta is
        // null, the blank value is passed on as it is.
        if (StringUtils.isBlank(clipId) && cardMetaAtom.getClip() != null && cardMetaAtom.getClip().getMeta() != null) {
            clipId = cardMetaAtom.getClip().getMeta().getId();
        }
        ArticleJumper.openArticleByClip(activity, "", cardMetaAtom, allowLike, allowShare, allowHref, allowCmt, needAdd,
                clipId, optype);
    }

}
