package com.wellatro.ads;

/**
 * A loaded banner ad, handed to YDAd.BannerAdLoadListener.
 */
public interface YDBannerAd {
}
