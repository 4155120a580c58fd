/*
 * Keeps a static pool of preloaded WellaTro express ads and splices them into feed lists at
 * positions read from AdConfig. Each public mix method stores the activity weakly, starts a load
 * and returns if the pool is empty, and otherwise places one ad at index start and then one after
 * every further step items. Each placement takes the pool's first ad and calls loadAds, whose
 * listener adds new ads back to the pool.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMeta;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NetworkUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdSdk;
import com.wellatro.ads.YDNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WellaTroAdMixer {

    static String TAG = "WellaTroAdMix";

    /**
     * Weak so this static field does not keep an activity alive; getActivity also rejects
     * finishing or destroyed ones, so loads stop until a live activity is set again.
     */
    private static WeakReference<Activity> activityRef;

    private static YDAd wellaTroAd;
    /**
     * Shared pool, consumed from index 0 by insertAd and appendAd and filled by
     * NativeAdLoadListener, which is why it is package-visible.
     */
    static List<YDNativeExpressAd> ads = new ArrayList<>();

    public static void init() {

        Logger.debug(TAG, "enable:" + AdConfig.isFeedConfigured());

        if (!AdConfig.isFeedConfigured()) {
            return;
        }

        loadAds();
    }

    /**
     * Requests two ads per call, skipping when offline, when the pool already holds more than
     * five, or when no live activity is stored; failures to start the request are only logged.
     */
    static void loadAds() {

        if (!NetworkUtils.isNetworkAvailable(ZhiyueApplication.getInstance())) {
            return;
        }
        if (ads.size() > 5) {
            return;
        }
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            if (wellaTroAd == null) {
                wellaTroAd = YDAdSdk.getInstance().createYDAd();
            }
            AdParams adParams = new AdParams.Builder()
                    .setActivity(activity)
                    .setPosId(AdConfig.getFeedId())
                    .setAdCount(2)
                    .setSize(-1.0F, 0.0F)
                    .build();

            Logger.debug(TAG, "getAd: ads.size =" + ads.size());
            wellaTroAd.loadNativeExpressAd(adParams, new NativeAdLoadListener());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getAd error ", e);
        }
    }


    private static Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }


    /**
     * Places the first ad at index start, then the i-th later ad at start + 1 + (i + 1) * step +
     * i, the + i covering ads inserted earlier in this pass. Example with start 2, step 3 and ten
     * plain atoms: ads go in at 2, 6 and 10 with three atoms between each, and the next target 14
     * lies past the thirteen-item list, so the pass stops. Slots already holding a "wellatroAd"
     * item are skipped.
     */
    public static void mixCardMetaAtoms(Activity activity, List<CardMetaAtom> atoms) {
        setActivity(activity);
        if (!AdConfig.isFeedConfigured()) {
            return;
        }

        Logger.debug(TAG, "mixAdCardMetaAtom: ads.size =" + ads.size());
        if (ads.size() == 0) {
            loadAds();
            return;
        }

        if (atoms == null || atoms.size() == 0) {
            return;
        }
        int start = AdConfig.getFeedStart();
        int step = AdConfig.getFeedStep();
        if (start == 0 && step == 0) {
            return;
        }

        if (atoms.size() < start) {
            return;
        }
        if (atoms.size() == start) {
            appendAd(activity, atoms);
            return;
        }
        if (atoms.size() > start) {
            CardMetaAtom firstAtom = atoms.get(start);
            if (firstAtom != null) {
                MixFeedItemBvo item = firstAtom.getMixFeedItemBvo();
                if (item == null || !StringUtils.equals(item.getType(), "wellatroAd")) {
                    insertAd(activity, atoms, start);
                }
            }
        }

        int pos = start + 1;

        // With step 0 only the ad at start is placed; returning here also keeps the loop below
        // from dividing by zero.
        if (step == 0) {
            return;
        }
        // The bound is recomputed after each insert, so the grown list is measured each time; a
        // target exactly at the list's end is appended, one beyond it stops the pass.
        for (int i = 0; i < (atoms.size() - pos) / step; i++) {

            if (atoms.size() - pos < (i + 1) * step + i) {
                return;
            }

            if (atoms.size() - pos == (i + 1) * step + i) {
                appendAd(activity, atoms);
                return;
            }
            CardMetaAtom atom = atoms.get(pos + (i + 1) * step + i);
            if (atom == null) {
                continue;
            }
            MixFeedItemBvo item = atom.getMixFeedItemBvo();
            if (item != null && StringUtils.equals(item.getType(), "wellatroAd")) {
                continue;
            }
            insertAd(activity, atoms, pos + (i + 1) * step + i);
        }

    }

    public static void mixFeedItems(Activity activity, List<MixFeedItemBvo> items) {
        setActivity(activity);
        if (!AdConfig.isFeedConfigured()) {
            return;
        }

        if (ads.size() == 0) {
            loadAds();
            return;
        }

        if (items == null || items.size() == 0) {
            return;
        }
        int start = AdConfig.getFeedStart();
        int step = AdConfig.getFeedStep();
        if (start == 0 && step == 0) {
            return;
        }

        if (items.size() < start) {
            return;
        }
        if (items.size() == start) {
            appendAd(activity, items);
            return;
        }
        // Same placement as mixCardMetaAtoms but on bare feed items; a null item at start still
        // gets an ad inserted in front of it, while a null item at a later target is skipped.
        MixFeedItemBvo item = items.get(start);
        if (item == null || !StringUtils.equals(item.getType(), "wellatroAd")) {
            insertAd(activity, items, start);
        }

        int pos = start + 1;

        if (step == 0) {
            return;
        }

        for (int i = 0; i < (items.size() - pos) / step; i++) {

            if (items.size() - pos < (i + 1) * step + i) {
                return;
            }

            if (items.size() - pos == (i + 1) * step + i) {
                appendAd(activity, items);
                return;
            }
            MixFeedItemBvo itemN = items.get(pos + (i + 1) * step + i);
            if (itemN == null || StringUtils.equals(itemN.getType(), "wellatroAd")) {
                continue;
            }
            insertAd(activity, items, pos + (i + 1) * step + i);
        }

    }


    /**
     * A new weak reference is made whenever the stored one does not yield this same live activity,
     * including when the old activity has finished.
     */
    public static void setActivity(Activity activity) {
        if (getActivity() == activity) {
            return;
        }
        activityRef = new WeakReference<>(activity);
    }


    /**
     * Works on a copy without null atoms, mixes it with mixCardMetaAtoms, then rebuilds the link
     * so each atom, ad or not, sits alone in a new CardMeta. With an empty pool or zero start and
     * step the link is left unchanged.
     */
    public static void mixCardLink(Activity activity, CardLink cardLink) {
        setActivity(activity);
        if (!AdConfig.isFeedConfigured()) {
            return;
        }

        if (ads.size() == 0) {
            loadAds();
            return;
        }

        if (cardLink == null || cardLink.size() == 0) {
            return;
        }
        int start = AdConfig.getFeedStart();
        int step = AdConfig.getFeedStep();
        if (start == 0 && step == 0) {
            return;
        }
        List<CardMetaAtom> atoms = new ArrayList<>();
        for (int i = 0; i < cardLink.size(); i++) {
            CardMetaAtom atom = cardLink.getAtom(i);
            if (atom == null) {
                continue;
            }
            atoms.add(atom);
        }

        mixCardMetaAtoms(activity, atoms);

        // Once past the checks above the link is always rebuilt, even when no ad was placed, and
        // null atoms are dropped from it.
        List<CardMeta> cardMetas = new ArrayList<>(atoms.size());
        for (int i = 0; i < atoms.size(); i++) {
            CardMeta meta = new CardMeta(1);
            meta.add(atoms.get(i));
            cardMetas.add(meta);
        }
        cardLink.reset();
        cardLink.addBeforeHead(cardMetas);
    }


    /**
     * The element type is taken from the first entry: atom lists get a CardMetaAtom wrapper,
     * feed-item lists a bare item, other types nothing. With an empty pool it only starts a load
     * and leaves the slot unfilled.
     */
    private static void insertAd(Activity activity, List atoms, int position) {
        Logger.debug(TAG, "addAdToMix: index =" + position);
        if (ads.size() == 0) {
            loadAds();
            return;
        }

        YDNativeExpressAd ad = ads.get(0);

        Object o = atoms.get(0);
        if (o instanceof CardMetaAtom) {
            atoms.add(position, createAtomForAd(ad));
        } else if (o instanceof MixFeedItemBvo) {
            atoms.add(position, createFeedItemForAd(ad));
        }
        ads.remove(0);

        loadAds();
    }

    private static void appendAd(Activity activity, List atoms) {
        if (ads.size() == 0) {
            loadAds();
            return;
        }

        YDNativeExpressAd ad = ads.get(0);

        Object o = atoms.get(0);
        if (o instanceof CardMetaAtom) {
            atoms.add(createAtomForAd(ad));
        } else if (o instanceof MixFeedItemBvo) {
            atoms.add(createFeedItemForAd(ad));
        }
        ads.remove(0);

        loadAds();
    }

    private static CardMetaAtom createAtomForAd(YDNativeExpressAd ad) {
        CardMetaAtom atom = new CardMetaAtom();
        MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
        // "wellatroAd" is the marker the mix loops use to skip existing ad slots and destroyAds
        // uses to find them.
        mixFeedItemBvo.setType("wellatroAd");
        mixFeedItemBvo.setWellaTroFeedAd(ad);

        atom.setMixFeedItemBvo(mixFeedItemBvo);
        return atom;
    }

    private static MixFeedItemBvo createFeedItemForAd(YDNativeExpressAd ad) {
        MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
        mixFeedItemBvo.setType("wellatroAd");
        mixFeedItemBvo.setWellaTroFeedAd(ad);
        return mixFeedItemBvo;
    }


    /**
     * Calls destroy on the SDK ad of every marked atom that has one; the atoms stay in the link
     * and the pool is not touched.
     */
    public static void destroyAds(CardLink cardLink) {
        if (cardLink == null) {
            return;
        }

        for (int i = 0; i < cardLink.size(); i++) {
            CardMetaAtom atom = cardLink.getAtom(i);
            if (atom == null
                    || atom.getMixFeedItemBvo() == null
                    || !TextUtils.equals(atom.getMixFeedItemBvo().getType(), "wellatroAd")
                    || atom.getMixFeedItemBvo().getYDianFeedAd() == null) {
                continue;
            }

            atom.getMixFeedItemBvo().getYDianFeedAd().destroy();

            Logger.debug(TAG, "" + atom.getMixFeedItemBvo().getYDianFeedAd().toString() + ": destroy");
        }
    }

}
