/*
 * Receives the result of a card-link load that ends a load-more. It stops the load-more indicator,
 * shows an error if one arrived, and otherwise caches article bodies and applies the card link.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;

class LinkUnsubscribeListener implements CardDataLoader.CardLinkListener {

    final MutualController mutualFragment;

    LinkUnsubscribeListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onPreLoad(CardDataLoader.CardLinkProgress progress) {

    }

    @Override
    public void onLoaded(CardLink cardLink, int categoryId, CachedLoader.LoadOptions option, Exception error) {
        // Stopped before any branch, so the indicator ends even when the load fails or returns
        // null.
        mutualFragment.refreshLayout.endLoadingMore();
        if (error != null) {
            if (StringUtils.hasContent(error.getMessage())) {
                ToastUtils.showError(mutualFragment.activity, error);
            }
        } else {
            if (cardLink != null) {
                mutualFragment.cacheArticleBodies(cardLink);

                // This path passes false where the refresh listener passes true, and it does not
                // put the card link itself in the cache.
                mutualFragment.applyCardLink(cardLink, false);
            }
        }
    }

    @Override
    public void onCancelled() {

    }
}
