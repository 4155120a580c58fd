/*
 * Feeds a list with community cards built from a CardLink, plus an optional headline banner row at
 * position 0. buildCards turns each non-null atom of a CardLinkWrapper into a
 * CommunityCardMetaAtom in the shared cards list. getCount, getItem and getView shift positions by
 * one whenever hasHeadLines is true. Each card row is a CommunityItemView, built fresh or rebuilt
 * from a recycled view's tag, and wired with the listeners taken from the setters. Removals and
 * comment updates change the cards list in place and then refresh. The lazily built banner has to
 * be paused and resumed by the owner through pauseHeadlines and resumeHeadlines.
 */
package com.dormevio.zhiyue.android.view.activity.community.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.contrib.CommunityCardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.contrib.CommunityItem;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.community.CommunityContribManager;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItemView;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.card.CardLinkWrapper;
import com.dormevio.zhiyue.android.view.commen.CardHolderFactory;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.widget.HeadlineBanner;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter
extends BaseAdapter {
    /**
     * The listener fields stay null until their setters run, and each row reads them only when
     * getView binds it, so a listener set later reaches only rows bound after that.
     */
    CommunityShareDialog.VoteListener commentListener;
    CommunityItemView.ClipListener clipListener;
    ShareDialogHelper.ActionListener actionListener;
    View.OnClickListener moreClickListener;
    CardLink cardLink;
    /**
     * Created on first use by headlineView(); until then pauseHeadlines and resumeHeadlines do
     * nothing.
     */
    private HeadlineBanner headlineView;
    final HeadlineBanner.HeadlineListener headlineListener;
    /**
     * hasHeadLines reads this wrapper, and buildCards replaces it for each new link.
     */
    private CardLinkWrapper cardLinkAdapter;
    /**
     * Removes the user's contributions from the model's contribution managers and redraws; it does
     * not take entries out of the cards list itself.
     */
    class ContributorRemover
    implements CommunityContribManager.ContributorRemoveListener {
        @Override
        public void removeContributor(String string) {
            CardListAdapter.this.host.getZhiyueModel().getContribManagers().removeContribByUser(string);
            CardListAdapter.this.notifyDataSetChanged();
        }
    }
    /**
     * Removes only the first card whose id matches. The break right after remove ends the for-each
     * before its iterator sees the changed list, which would otherwise throw
     * ConcurrentModificationException. With no match, nothing is refreshed.
     */
    class ItemRemover
    implements CommunityItemView.ItemRemoveListener {
        @Override
        public void onItemRemoved(CommunityItem communityItem) {
            for (CommunityCardMetaAtom communityCardMetaAtom : CardListAdapter.this.cards) {
                if (!communityCardMetaAtom.getId().equals(communityItem.getId())) continue;
                CardListAdapter.this.cards.remove(communityCardMetaAtom);
                CardListAdapter.this.notifyDataSetChanged();
                break;
            }
        }
    }
    final CardHolderFactory holderFactory;
    /**
     * False when no cards list has been built yet, for example after a null CardLink, and then
     * getCount counts only a possible banner row.
     */
    boolean hasCards;
    final CommunityItemView.CommunityHost host;
    View.OnClickListener itemClickListener;
    List<CommunityCardMetaAtom> cards;
    DisplayMetrics displayMetrics;
    CardHolder mainListener;


    public CardListAdapter(CardLink cardLink, CardHolder cardHolder,
                           CommunityItemView.CommunityHost communityHost,
                           DisplayMetrics displayMetrics, HeadlineBanner.HeadlineListener headlineBannerListener) {
        this.host = communityHost;
        this.holderFactory = new CardHolderFactory(communityHost.getContext(), communityHost.getZhiyueModel(), communityHost.getSession());
        this.cardLink = cardLink;
        this.cardLinkAdapter = new CardLinkWrapper(cardLink);
        this.displayMetrics = displayMetrics;
        this.headlineListener = headlineBannerListener;
        // The wrapper is set just above because buildCards calls hasHeadLines before it builds its
        // own wrapper.
        this.buildCards(cardLink);
        this.itemClickListener = null;
        this.moreClickListener = null;
        this.clipListener = null;
        this.actionListener = null;
        this.commentListener = null;
        this.hasCards = this.cards != null;
        this.mainListener = cardHolder;
    }

    public boolean hasHeadLines() {
        return this.cardLinkAdapter.hasHeadLines();
    }

    /**
     * Builds the banner once, as wide as the screen, with a height of 0.4667 of that width: 1080
     * px wide gives (int)504.036 = 504 px. Its first data comes from the current wrapper's link.
     */
    private HeadlineBanner headlineView() {
        if (this.headlineView == null) {
            this.headlineView = new HeadlineBanner(this.host.getContext(), this.displayMetrics.widthPixels, 4000, this.headlineListener);
            this.headlineView.setBannerHeight((int)((float)this.displayMetrics.widthPixels * 0.4667f));
            CardLink cardLink = this.cardLinkAdapter.getCardLink();
            cardLink.splitHeadline(false);
            this.headlineView.setData(cardLink.getHeadLines());
        }
        return this.headlineView;
    }

    public void pauseHeadlines() {
        if (this.headlineView != null) {
            this.headlineView.onPause();
        }
    }

    public void resumeHeadlines() {
        if (this.headlineView != null) {
            this.headlineView.onResume();
        }
    }

    /**
     * A null link makes buildCards return at once, so the old cards, wrapper and hasCards value
     * stay as they were, and only the stored cardLink becomes null.
     */
    public void setCardLink(CardLink cardLink) {
        this.cardLink = cardLink;
        this.buildCards(cardLink);
        this.hasCards = this.cards != null;
        super.notifyDataSetChanged();
    }

    public CardLink getCardLink() {
        return this.cardLink;
    }

    /**
     * Headlines are checked twice: once against the previous wrapper, which can create the banner,
     * and again after the new wrapper is made, so the banner ends up with the new link's headlines
     * whenever that link has any. Null atoms are skipped, so cards can hold fewer entries than
     * getAtomCount.
     */
    private void buildCards(CardLink cardLink) {
        if (cardLink == null) {
            return;
        }
        if (cardLink != null) {
            cardLink.splitHeadline(false);
        }
        boolean bl = this.hasHeadLines();
        if (bl) {
            HeadlineBanner headlineBanner = this.headlineView();
            headlineBanner.setData(cardLink == null ? null : cardLink.getHeadLines());
        }
        this.cardLinkAdapter = new CardLinkWrapper(cardLink);
        if (this.hasHeadLines()) {
            HeadlineBanner headlineBanner = this.headlineView();
            headlineBanner.setData(cardLink != null ? cardLink.getHeadLines() : null);
        }
        int n = this.cardLinkAdapter.getAtomCount();
        this.cards = new ArrayList<>(n);
        int n2 = 0;
        while (n2 < n) {
            CardMetaAtom cardMetaAtom = this.cardLinkAdapter.getAtomAt(n2);
            if (cardMetaAtom != null) {
                CommunityCardMetaAtom communityCardMetaAtom = CommunityCardMetaAtom.build(cardMetaAtom);
                this.cards.add(communityCardMetaAtom);
            }
            ++n2;
        }
    }

    /**
     * Finds the first card with the given id, replaces its comments, sets its comment count to n
     * and refreshes. An empty list or an id with no match changes nothing.
     */
    public void updateComments(String string, List<ArticleComment> list, int n) {
        if (this.cards == null || this.cards.size() <= 0) {
            return;
        }
        for (CommunityCardMetaAtom communityCardMetaAtom : this.cards) {
            if (!communityCardMetaAtom.getId().equals(string)) continue;
            communityCardMetaAtom.setComments(list);
            communityCardMetaAtom.getStat().setCommentCount(n);
            super.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public int getItemViewType(int n) {
        // Type 1 is only the banner at position 0. Together with getViewTypeCount of 2, this lets
        // the list recycle the banner apart from the card rows.
        return n == 0 && this.hasHeadLines() ? 1 : 0;
    }

    /**
     * Counts the cards plus one row for the banner: 5 cards with headlines gives 6.
     */
    @Override
    public int getCount() {
        int n = 0;
        if (this.hasCards) {
            n = this.cards.size();
        }
        if (this.hasHeadLines()) {
            ++n;
        }
        return n;
    }

    @Override
    public Object getItem(int n) {
        if (this.hasHeadLines()) {
            if (n == 0) {
                return null;
            }
            --n;
        }
        Object obj = null;
        if (this.hasCards) {
            obj = this.cards.get(n);
        }
        return obj;
    }

    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setMoreClickListener(View.OnClickListener onClickListener) {
        this.moreClickListener = onClickListener;
    }

    public void setClipListener(CommunityItemView.ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    public void setActionListener(ShareDialogHelper.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCommentListener(CommunityShareDialog.VoteListener voteListener) {
        this.commentListener = voteListener;
    }

    public void setItemClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    /**
     * The banner row returns the one shared banner view. Card rows are rebound on every call, and
     * each call attaches a fresh pair of removers.
     */
    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        int n2 = n;
        if (this.getItemViewType(n) == 1) {
            view = this.headlineView().getBannerView();
            ImageWorker.hasRecycledImage((ViewGroup)view);
            return view;
        }
        // Maps the list position to a cards index: position 4 with headlines reads cards.get(3).
        n = this.hasHeadLines() ? n2 - 1 : n2;
        CommunityItemView communityItemView = this.obtainHolder(view, viewGroup);
        communityItemView.bind(this.cards.get(n), this.mainListener, this.itemClickListener, this.moreClickListener);
        communityItemView.setClipListener(this.clipListener);
        communityItemView.setRemoveListeners(new ItemRemover(), new ContributorRemover());
        communityItemView.setActionListener(this.actionListener);
        communityItemView.setCommentListener(this.commentListener);
        view = communityItemView.getRootView();
        ImageWorker.hasRecycledImage((ViewGroup)view);
        return view;
    }

    /**
     * Runs the same removal that a row's remove callback uses.
     */
    public void removeItem(CommunityItem communityItem) {
        new ItemRemover().onItemRemoved(communityItem);
    }

    public void removeContributorItems(String string) {
        new ContributorRemover().removeContributor(string);
    }

    /**
     * With no recycled view, a new row is inflated from community_clip_item. Otherwise the
     * recycled view's tag is expected to hold its CommunityItemView. Its images are recycled, and
     * a new CommunityItemView is built from the old one. Banner views don't arrive here, because
     * they have their own view type.
     */
    private CommunityItemView obtainHolder(View view, ViewGroup viewGroup) {
        CommunityItemView communityItemView;
        if (view == null) {
            communityItemView = new CommunityItemView(this.host, R.layout.community_clip_item, viewGroup, this.holderFactory);
        } else {
            communityItemView = (CommunityItemView)((Object)view.getTag());
            ImageWorker.recycleViews(communityItemView.getHolder().getRootView());
            communityItemView = new CommunityItemView(communityItemView);
        }
        return communityItemView;
    }
}
