package com.wellatro.adsdk.core.feedad.core;

import com.wellatro.adsdk.data.AdvertisementCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one custom-render ad, built from its card.
 */
public class YdCustomRenderAdImpl implements YdCustomRenderAd {
    private final AdvertisementCard card;
    private final List<String> images = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private String videoCoverUrl;
    private InnerVideoView adView;

    public YdCustomRenderAdImpl(AdvertisementCard card) {
        this.card = card;
    }

    /**
     * All images of an ad share the width and height given last.
     */
    public void addImage(String url, int width, int height) {
        images.add(url);
        imageWidth = width;
        imageHeight = height;
    }

    public void setVideoCoverImage(String url, int width, int height) {
        videoCoverUrl = url;
        imageWidth = width;
        imageHeight = height;
    }

    public void setAdView(InnerVideoView adView) {
        this.adView = adView;
    }
}
