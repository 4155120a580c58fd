/*
 * Fans each feed-mixing call out to two ad sources in a fixed order: the tt helper always runs
 * first, then the WellaTro mixer runs only when the app's ad config carries a non-empty WellaTro
 * feed string. Because tt ads go in first, WellaTro positions are counted on the list as already
 * grown by them. init starts both helpers, while destroyAds only reaches WellaTro ads.
 */
package com.dormevio.zhiyue.android.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.tt.MixFeedAdHelper;
import com.dormevio.zhiyue.android.ad.wellatro.WellaTroAdMixer;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;

import java.util.List;

public class AdFacade {

    public static void init() {
        MixFeedAdHelper.init();
        WellaTroAdMixer.init();
    }

    public static void mixCardMetaAtoms(Activity activity, List<CardMetaAtom> atoms) {
        MixFeedAdHelper.insertAds(atoms);

        if(!TextUtils.isEmpty(ZhiyueApplication.getInstance().getAdConfigSource().getWellaTroFeed())){
            //如果接入了易点，则处理
            WellaTroAdMixer.mixCardMetaAtoms(activity, atoms);
        }
    }

    public static void mixFeedItems(Activity activity, List<MixFeedItemBvo> mixFeeds) {
        MixFeedAdHelper.insertBvoAds(mixFeeds);

        if(!TextUtils.isEmpty(ZhiyueApplication.getInstance().getAdConfigSource().getWellaTroFeed())){
            //如果接入了易点，则处理
            WellaTroAdMixer.mixFeedItems(activity, mixFeeds);
        }
    }


    public static void mixCardLink(Activity activity, CardLink cardLink) {
        MixFeedAdHelper.insertLinkAds(cardLink);

        if(!TextUtils.isEmpty(ZhiyueApplication.getInstance().getAdConfigSource().getWellaTroFeed())){
            //如果接入了易点，则处理
            WellaTroAdMixer.mixCardLink(activity, cardLink);
        }
    }

    /**
     * Only WellaTro ads in the link are destroyed; no tt cleanup happens here.
     */
    public static void destroyAds(CardLink cardLink) {
        WellaTroAdMixer.destroyAds(cardLink);
    }
}
