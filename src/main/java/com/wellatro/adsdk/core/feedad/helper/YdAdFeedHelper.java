/*
 * Turns the "bid" array of an ad response into ads in one of two forms: template views collected
 * in an instance list, or custom-render ads returned per call. Both loops parse each bid with
 * AdCardHelper.parseCard, keep only AdvertisementCard results, and report any exception to the
 * listener as error 20. Express ads need a known template plus a title and an image url, while
 * custom-render ads accept every such card.
 */
package com.wellatro.adsdk.core.feedad.helper;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.core.feedad.base.IYdNativeAd;
import com.wellatro.adsdk.core.feedad.core.InnerVideoView;
import com.wellatro.adsdk.core.feedad.core.YdCustomRenderAd;
import com.wellatro.adsdk.core.feedad.core.YdCustomRenderAdImpl;
import com.wellatro.adsdk.core.feedad.core.YdNativeExpressAd;
import com.wellatro.adsdk.core.feedad.view.AdCardView03;
import com.wellatro.adsdk.core.feedad.view.AdCardView04;
import com.wellatro.adsdk.core.feedad.view.AdCardView05;
import com.wellatro.adsdk.core.feedad.view.AdCardView07;
import com.wellatro.adsdk.core.feedad.view.AdCardView11;
import com.wellatro.adsdk.core.feedad.view.AdCardView15;
import com.wellatro.adsdk.core.feedad.view.AdCardView207;
import com.wellatro.adsdk.core.feedad.view.AdCardView21;
import com.wellatro.adsdk.core.feedad.view.AdCardView25;
import com.wellatro.adsdk.core.feedad.view.AdCardView31;
import com.wellatro.adsdk.core.feedad.view.AdCardView40;
import com.wellatro.adsdk.core.feedad.view.AdCardView41;
import com.wellatro.adsdk.core.feedad.view.AdCardView42;
import com.wellatro.adsdk.core.feedad.view.base.AdBaseView;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.card.base.Card;
import com.wellatro.adsdk.protocol.newNetwork.core.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YdAdFeedHelper {

    /**
     * These ids are compared with card.getTemplate() in generateAdView, and a card only gets an
     * express view when its template is one of them.
     */
    public static final int TEMPLATE_05 = 5;
    public static final int TEMPLATE_04 = 4;
    public static final int TEMPLATE_03 = 3;
    public static final int TEMPLATE_07 = 7;
    public static final int TEMPLATE_21 = 21;
    public static final int TEMPLATE_25 = 25;
    public static final int TEMPLATE_31 = 31;
    public static final int TEMPLATE_40 = 40;
    public static final int TEMPLATE_41 = 41;
    public static final int TEMPLATE_42 = 42;
    public static final int TEMPLATE_15 = 15;
    public static final int TEMPLATE_11 = 11;
    public static final int TEMPLATE_207 = 207;
    /**
     * Filled by parseResponseContent and never cleared here, so a second response appends to the
     * ads of the first.
     */
    private List<YdNativeExpressAd> mNativeExpressAdList = new ArrayList<>(2);
    private Context mContext;

    public YdAdFeedHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 解析response content部分*
     */
    public void parseResponseContent(JSONObject content, IYdNativeAd.OnLoadNativeExpressAdListener internalListener) {
        // A missing or empty bid array throws, and the catch below turns it into onError(20, ...).
        // A null content also ends there, through the exception thrown when it is read.
        try {
            JSONArray bids = content.optJSONArray("bid");
            if (bids == null || bids.length() < 1) {
                throw new ApiException(20, "no bid found!");
            }
            // Null entries and non-advertisement cards are skipped without error. If every entry
            // is skipped, no error is reported and the list stays as it was.
            for (int i = 0; i < bids.length(); i++) {
                JSONObject bid = bids.optJSONObject(i);
                if (bid == null) {
                    continue;
                }
                final Card rawCard = AdCardHelper.parseCard(bid);

                if (rawCard == null || !(rawCard instanceof AdvertisementCard)) {
                    continue;
                }

                addNativeExpressAd((AdvertisementCard) rawCard, mNativeExpressAdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Ads added before an exception stay in the list even though the error is reported.
            if (internalListener != null) internalListener.onError(20, e.getMessage());
        }
    }

    /**
     * Same loop, but results go into a new list that is always returned. On error it holds
     * whatever was collected before the exception, possibly nothing. For example, three bids whose
     * second entry is null give two ads if both other cards parse.
     */
    public List<YdCustomRenderAd> parseResponseContentCustomRender(JSONObject content, YdCustomRenderAd.OnLoadCustomRenderAdListener internalListener) {
        List<YdCustomRenderAd> list = new ArrayList<>();
        try {
            JSONArray bids = content.optJSONArray("bid");
            if (bids == null || bids.length() < 1) {
                throw new ApiException(20, "no bid found!");
            }
            for (int i = 0; i < bids.length(); i++) {
                JSONObject bid = bids.optJSONObject(i);
                if (bid == null) {
                    continue;
                }
                final Card rawCard = AdCardHelper.parseCard(bid);

                if (rawCard == null || !(rawCard instanceof AdvertisementCard)) {
                    continue;
                }

                addCustomRenderAd((AdvertisementCard) rawCard, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (internalListener != null) internalListener.onError(20, e.getMessage());
        }
        return list;
    }

    /**
     * The view is built before the validity check, so a card with an unmatched template is dropped
     * even when its title and image are present.
     */
    private void addNativeExpressAd(AdvertisementCard card, List<YdNativeExpressAd> list) {

        if (card == null) {
            return;
        }

        AdBaseView adView = generateAdView(card);
        if (adView == null) {
            return;
        }
        if (!isValid(card)) {
            return;
        }
        YdNativeExpressAd nativeExpressAd = new YdNativeExpressAd(adView);
        nativeExpressAd.setAdvertisementCard(card);
        list.add(nativeExpressAd);
    }

    private boolean isValid(AdvertisementCard card) {
        // Both title and image url must be non-empty; a title "x" with an empty image url gives
        // false.
        return !(TextUtils.isEmpty(card.getTitle()) || TextUtils.isEmpty(card.getImageUrl()));
    }

    /**
     * No template or validity filter applies here. Template 6 sets a video cover from videoUrl,
     * every image url is added with the card's width and height, and each ad gets its own
     * InnerVideoView on mContext.
     */
    private void addCustomRenderAd(AdvertisementCard card, List<YdCustomRenderAd> list) {
        if (card == null) {
            return;
        }
        YdCustomRenderAdImpl adView = new YdCustomRenderAdImpl(card);
        if (card.getTemplate() == 6) {
            adView.setVideoCoverImage(card.videoUrl, card.getWidth(), card.getHeight());
        }
        if (card.image_urls != null && card.image_urls.length > 0) {
            for (String image : card.image_urls) {
                adView.addImage(image, card.getWidth(), card.getHeight());
            }
        }
        InnerVideoView innerVideoView = new InnerVideoView(mContext);
        adView.setAdView(innerVideoView);
        list.add(adView);
    }

    /**
     * Returns null when the context is null or the template matches no case, and
     * addNativeExpressAd treats null as a skip.
     */
    private AdBaseView generateAdView(AdvertisementCard card) {
        if (card == null) {
            return null;
        }
        if (mContext == null) {
            return null;
        }
        AdBaseView adView = null;
        int template = card.getTemplate();
        switch (template) {
            case TEMPLATE_04:
                adView = new AdCardView04(mContext);
                break;
            case TEMPLATE_05:
                adView = new AdCardView05(mContext);
                break;
            case TEMPLATE_03:
                adView = new AdCardView03(mContext);
                break;
            case TEMPLATE_11:
                adView = new AdCardView11(mContext);
                break;
            case TEMPLATE_07:
                adView = new AdCardView07(mContext);
                break;
            case TEMPLATE_21:
                adView = new AdCardView21(mContext);
                break;
            case TEMPLATE_25:
                adView = new AdCardView25(mContext);
                break;
            case TEMPLATE_31:
                adView = new AdCardView31(mContext);
                break;
            case TEMPLATE_40:
                adView = new AdCardView40(mContext);
                break;
            case TEMPLATE_41:
                adView = new AdCardView41(mContext);
                break;
            case TEMPLATE_42:
                adView = new AdCardView42(mContext);
                break;
            case TEMPLATE_15:
                adView = new AdCardView15(mContext);
                break;
            case TEMPLATE_207:
                adView = new AdCardView207(mContext);
                break;
            default:
                break;

        }
        return adView;
    }

    /**
     * Returns the field itself, so the caller sees later appends and its changes reach the helper.
     */
    public List<YdNativeExpressAd> getNativeExpressAdList() {
        return mNativeExpressAdList;
    }


}
