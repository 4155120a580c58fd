/*
 * A normal controller for ad videos. It stores click data for reporting, and its two
 * show-controller overrides only change the bottom progress bar. It does not call super in either
 * override, so the inherited show steps are skipped. Its title fields come from
 * NormalVideoControllerView.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.report.IVideoClickData;
import com.wellatro.adsdk.video.report.OriginVideoClickData;

public class AdNormalVideoControllerView extends NormalVideoControllerView implements IVideoClickData {

    private OriginVideoClickData clickData;
    private TextView mShowAdDetailButton;

    public AdNormalVideoControllerView(Context context) {
        super(context);
    }

    public AdNormalVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNormalVideoControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData clickData) {
        this.clickData = clickData;
    }

    @Override
    public void showMediaControllerWithAnimation() {
        // Replaces the base show step entirely: the only effect is fading mBottomProgressBar to
        // invisible.
        doFadeInvisibleAnimation(mBottomProgressBar);
    }
    @Override
    public void showMediaControllerInstantly() {
        // The non-animated form of the override above, which makes mBottomProgressBar invisible at
        // once.
        ViewUtils.doInvisibleView(mBottomProgressBar);
    }
}
