/*
 * Receives the result of a card-link load that ends a pull-to-refresh. It stops the refresh
 * indicator, then either shows the error or applies, caches and stores article bodies for the
 * loaded card link.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;

class LinkSubscribeListener implements CardDataLoader.CardLinkListener {

    final MutualController mutualFragment;

    LinkSubscribeListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onPreLoad(CardDataLoader.CardLinkProgress progress) {

    }

    @Override
    public void onLoaded(CardLink cardLink, int categoryId, CachedLoader.LoadOptions option, Exception error) {
        // The indicator is stopped first so that it ends on every outcome, including errors and a
        // null result.
        mutualFragment.refreshLayout.endRefreshing();
        if (error != null) {
            // An error with an empty message is dropped without a toast.
            if (StringUtils.hasContent(error.getMessage())) {
                ToastUtils.showError(mutualFragment.activity, error);
            }
        } else {
            if (cardLink != null) {
                mutualFragment.applyCardLink(cardLink, true);
                mutualFragment.putCardLinkCache(cardLink);
                mutualFragment.cacheArticleBodies(cardLink);
            }
        }
    }

    @Override
    public void onCancelled() {

    }
}
