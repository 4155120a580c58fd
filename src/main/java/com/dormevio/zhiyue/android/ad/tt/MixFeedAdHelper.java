/*
 * Keeps a static pool of loaded feed ads and splices them into feed lists at configured positions.
 * loadFeedAds requests batches of three through the SDK, and FeedAdLoadListener fills the pool.
 * insertAds, insertBvoAds and insertLinkAds take ads from the head of the pool and wrap each one
 * as an item typed "toutiaoAd" in whichever of the two item types the list holds. Each ad taken
 * triggers another load, and an insert call that finds the pool empty only starts a load, so ads
 * appear from a later call onward.
 */
package com.dormevio.zhiyue.android.ad.tt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMeta;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NetworkUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MixFeedAdHelper {
    public static String TAG = "TTAdMix";

    /**
     * FeedAdLoadListener appends to this pool, and inserts take from index 0.
     */
    public static List<TTFeedAd> ads = new ArrayList<>();

    public static void init() {
        Logger.debug(TAG, "enable:" + TtAdHelper.isFeedEnabled());
        if (!TtAdHelper.isFeedEnabled()) {
            return;
        }
        loadFeedAds();
    }

    static void loadFeedAds() {
        if (!NetworkUtils.isNetworkAvailable(ZhiyueApplication.getInstance())) {
            return;
        }
        // Loads are skipped only when more than five ads are pooled, so a pool of exactly five
        // still loads, and a batch of three can bring it to eight.
        if (ads.size() > 5) {
            return;
        }
        if (TtAdHelper.getAdManager() == null) {
            return;
        }
        try {
            TtAdHelper.getAdManager().requestPermissionIfNecessary(ZhiyueApplication.getInstance());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(TtAdHelper.getFeedAdId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setAdCount(3)
                    .build();
            if (TtAdHelper.getAdNative() == null) {
                return;
            }
            TtAdHelper.getAdNative().loadFeedAd(adSlot, new FeedAdLoadListener());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getAd error ", e);
        }
    }

    public static void insertAds(List<CardMetaAtom> items) {
        if (!TtAdHelper.isFeedEnabled()) {
            return;
        }
        if (ads.size() == 0) {
            loadFeedAds();
            return;
        }
        if (items == null || items.size() == 0) {
            return;
        }
        int firstIndex = TtAdHelper.getFeedStart();
        int step = TtAdHelper.getFeedStep();
        // When both are zero, placement is not configured and nothing is inserted.
        if (firstIndex == 0 && step == 0) {
            return;
        }
        if (items.size() < firstIndex) {
            return;
        }
        // When the list ends exactly at the start index, the first ad is appended to the end.
        if (items.size() == firstIndex) {
            appendAd(items);
            return;
        }
        if (items.size() > firstIndex) {
            CardMetaAtom firstItem = items.get(firstIndex);
            if (firstItem != null) {
                MixFeedItemBvo bvo = firstItem.getMixFeedItemBvo();
                // An item already typed "toutiaoAd" at the target position is left in place and
                // counts as that slot's ad.
                if (bvo == null || !StringUtils.equals(bvo.getType(), "toutiaoAd")) {
                    insertAdAt(items, firstIndex);
                }
            }
        }
        // From here on, firstIndex is the first position after the start ad, and later slots sit
        // every step+1 items beyond it.
        firstIndex++;
        if (step == 0) {
            return;
        }
        int count = (items.size() - firstIndex) / step;
        if (count <= 0) {
            return;
        }
        // The list size and the loop bound are re-read on each pass, so inserts made in earlier
        // passes extend the loop. Example with start 3, step 4 and 20 items: an ad goes in at 3
        // and firstIndex becomes 4. Slots at (i+1)*5-1 past it then give indices 8, 13, 18 and 23;
        // the last one lands once the list has grown to 24. With 25 items, the next slot would be
        // 28, which is past the end, so the loop stops.
        for (int i = 0; i < (items.size() - firstIndex) / step; i++) {
            if (items.size() - firstIndex < (i + 1) * (step + 1) - 1) {
                return;
            }
            // A slot that falls exactly at the end of the list becomes an append, and placement
            // ends there.
            if (items.size() - firstIndex == (i + 1) * (step + 1) - 1) {
                appendAd(items);
                return;
            }
            int index = firstIndex + (i + 1) * (step + 1) - 1;
            CardMetaAtom curItem = items.get(index);
            // A null item still takes up its slot, so no ad is added at that position.
            if (curItem == null) {
                continue;
            }
            MixFeedItemBvo bvo = curItem.getMixFeedItemBvo();
            if (bvo == null || !StringUtils.equals(bvo.getType(), "toutiaoAd")) {
                insertAdAt(items, index);
            }

        }
    }

    /**
     * Uses the same placement as insertAds, but for lists whose elements are MixFeedItemBvo
     * directly.
     */
    public static void insertBvoAds(List<MixFeedItemBvo> items) {
        if (!TtAdHelper.isFeedEnabled()) {
            return;
        }
        if (ads.size() == 0) {
            loadFeedAds();
            return;
        }
        if (items == null || items.size() == 0) {
            return;
        }
        int firstIndex = TtAdHelper.getFeedStart();
        int step = TtAdHelper.getFeedStep();
        if (firstIndex == 0 && step == 0) {
            return;
        }
        if (items.size() < firstIndex) {
            return;
        }
        if (items.size() == firstIndex) {
            appendAd(items);
            return;
        }
        if (items.size() > firstIndex) {
            MixFeedItemBvo bvo = items.get(firstIndex);
            if (bvo == null || !StringUtils.equals(bvo.getType(), "toutiaoAd")) {
                insertAdAt(items, firstIndex);
            }
        }
        firstIndex++;
        if (step == 0) {
            return;
        }
        int count = (items.size() - firstIndex) / step;
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < (items.size() - firstIndex) / step; i++) {
            if (items.size() - firstIndex < (i + 1) * (step + 1) - 1) {
                return;
            }
            if (items.size() - firstIndex == (i + 1) * (step + 1) - 1) {
                appendAd(items);
                return;
            }
            int index = firstIndex + (i + 1) * (step + 1) - 1;
            if (items.get(index) == null) {
                continue;
            }
            MixFeedItemBvo bvo = items.get(index);
            if (bvo == null || !StringUtils.equals(bvo.getType(), "toutiaoAd")) {
                insertAdAt(items, index);
            }

        }
    }

    /**
     * Collects the link's non-null atoms and runs insertAds on them. Each resulting atom is
     * wrapped in its own single-entry CardMeta, and the link then gets reset followed by
     * addBeforeHead with those cards.
     */
    public static void insertLinkAds(CardLink link) {
        if (!TtAdHelper.isFeedEnabled()) {
            return;
        }
        if (ads.size() == 0) {
            loadFeedAds();
            return;
        }
        if (link == null || link.size() == 0) {
            return;
        }
        int firstIndex = TtAdHelper.getFeedStart();
        int step = TtAdHelper.getFeedStep();
        if (firstIndex == 0 && step == 0) {
            return;
        }
        List<CardMetaAtom> atomList = new ArrayList<>();
        for (int i = 0; i < link.size(); i++) {
            CardMetaAtom atom = link.getAtom(i);
            if (atom != null) {
                atomList.add(atom);
            }
        }
        insertAds(atomList);
        ArrayList<CardMeta> cardMetas = new ArrayList<>(atomList.size());
        for (int i = 0; i < atomList.size(); i++) {
            CardMeta cardMeta = new CardMeta(1);
            cardMeta.add(atomList.get(i));
            cardMetas.add(cardMeta);
        }
        link.reset();
        link.addBeforeHead(cardMetas);
    }

    /**
     * The raw List lets one routine serve both item types, with the element type taken from
     * items.get(0). The used ad is removed from the pool and a refill is requested after the type
     * check.
     */
    private static void insertAdAt(List items, int index) {
        if (ads.size() == 0) {
            loadFeedAds();
            return;
        }
        TTFeedAd ad = ads.get(0);
        Object firstItem = items.get(0);
        if (firstItem instanceof CardMetaAtom) {
            items.add(index, buildAtom(ad));
        } else if (firstItem instanceof MixFeedItemBvo) {
            items.add(index, buildBvo(ad));
        }
        ads.remove(0);
        loadFeedAds();
    }

    /**
     * Works like insertAdAt, but adds the ad at the end of the list.
     */
    private static void appendAd(List items) {
        if (ads.size() == 0) {
            loadFeedAds();
            return;
        }
        TTFeedAd ad = ads.get(0);
        Object firstItem = items.get(0);
        if (firstItem instanceof CardMetaAtom) {
            items.add(buildAtom(ad));
        } else if (firstItem instanceof MixFeedItemBvo) {
            items.add(buildBvo(ad));
        }
        ads.remove(0);
        loadFeedAds();
    }

    /**
     * Card-list variant: the ad sits in a MixFeedItemBvo typed "toutiaoAd" inside a new
     * CardMetaAtom, which is the type insertAds checks at each slot.
     */
    private static CardMetaAtom buildAtom(TTFeedAd ad) {
        CardMetaAtom atom = new CardMetaAtom();
        MixFeedItemBvo bvo = new MixFeedItemBvo();
        bvo.setType("toutiaoAd");
        bvo.setTtFeedAd(ad);
        atom.setMixFeedItemBvo(bvo);
        return atom;
    }

    private static MixFeedItemBvo buildBvo(TTFeedAd ad) {
        MixFeedItemBvo bvo = new MixFeedItemBvo();
        bvo.setType("toutiaoAd");
        bvo.setTtFeedAd(ad);
        return bvo;
    }
}
