/*
 * Controls one card feed. It keeps the feed's parameters and host, owns a CardListController built
 * over the given views, and sends load requests to a CardDataLoader with callbacks bound to this
 * frame. reload and refresh show the host's loading indicator before calling the loader; loadMore
 * does not, and is skipped while the loading flag is set. destroy hides the list's loading state,
 * then clears the list, passing on whether it is to be stored.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.app.Activity;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.MainCardFrameView;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainCardFrame extends MainCardActions {

    public static interface CardUpdateListener {

        void onUpdate();
    }

    private final CardDataLoader dataLoader;

    final CardHolder cardParams;
    final MainActivityHost host;
    final CardListController adapter;

    /**
     * Read only in loadMore.
     */
    final AtomicBoolean loading = new AtomicBoolean(false);

    CardUpdateListener listener;

    public MainCardFrame(final CardDataLoader dataLoader, final CardHolder cardParams, final MainActivityHost host,
            ViewGroup frameAdapterView,
            MainCardFrameView frameView) {
        this.dataLoader = dataLoader;
        this.cardParams = cardParams;
        this.host = host;

        // The list controller gets this frame, the host, the parameters and both views.
        this.adapter = new CardListController(host, cardParams, this, frameView, frameAdapterView);
    }

    @Override
    public void bindAtom(CardMetaAtom atom) {
        host.bindCardData(atom, this.cardParams);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // Skipped while the flag is set; each call passes a fresh MoreCardCallback bound to this
        // frame.
        if (!loading.get()) {
            Logger.debug("MainCardFrameEvent", "card loadMore()");
            dataLoader.loadMore(cardParams.getFeedType(), cardParams.showType, cardParams.sourceParam,
                    cardParams.clipId, cardParams.getTag(), new MoreCardCallback(this), cardParams.getUserId());
        }
    }

    @Override
    public void reload(boolean withoutCache, boolean backToTop) {
        host.showLoading();

        // Feed parameters are read from cardParams at call time, so changes to them apply to the
        // next request.
        dataLoader.reload(backToTop, cardParams.getFeedType(), cardParams.showType, cardParams.sourceParam,
                cardParams.clipId, cardParams.getTag(), new NewCardCallback(this), cardParams.getUserId());
    }

    @Override
    public void refresh(boolean usePre) {
        host.showLoading();

        dataLoader.refresh(cardParams.getFeedType(), cardParams.showType, cardParams.sourceParam,
                cardParams.clipId, cardParams.getTag(), new RefreshCardCallback(this), cardParams.getUserId());
    }

    @Override
    public void destroy(boolean toBeStored) {
        adapter.hideLoading();
        adapter.clear(toBeStored);
    }

    /**
     * Opens the article of the atom within this clip.
     */
    @Override
    public void openAtom(CardMetaAtom atom) {
        // host's context is cast to Activity, so the host must be backed by one; title and clip id
        // come from this frame's parameters.
        ArticleJumper.openArticleByClip((Activity) host.getContext(), cardParams.title, atom, true, true, true, true,
                true, cardParams.clipId, 0);
    }

    public void setListener(final CardUpdateListener listener) {
        // Replaces any listener set earlier.
        this.listener = listener;
    }

}
