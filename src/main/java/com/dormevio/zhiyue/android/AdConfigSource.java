package com.dormevio.zhiyue.android;

import android.content.Context;

/**
 * The ad settings of this build: which ad SDK serves ("1" the WellaTro ads, else the tt ads) and
 * the keys and slots of each.
 */
public class AdConfigSource {

    private final Context context;

    public AdConfigSource(Context context) {
        this.context = context;
    }

    public String getAdType() {
        return context.getString(R.string.ad_type);
    }

    public String getTtAdKey() {
        return context.getString(R.string.tt_ad_key);
    }

    public String getTtAdFeedConfig() {
        return context.getString(R.string.tt_ad_feed_config);
    }

    public String getTtAdPageConfig() {
        return context.getString(R.string.tt_ad_page_config);
    }

    public String getTtAdStartConfig() {
        return context.getString(R.string.tt_ad_start_config);
    }

    public String getTtAdRewardVideoSlot() {
        return context.getString(R.string.tt_ad_reward_video_slot);
    }

    public String getWellaTroAd() {
        return context.getString(R.string.wellatro_ad);
    }

    public String getWellaTroFeed() {
        return context.getString(R.string.wellatro_feed);
    }
}
