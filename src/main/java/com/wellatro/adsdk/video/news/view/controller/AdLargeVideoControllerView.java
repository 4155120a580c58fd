/*
 * An ad variant of the large controller that adds a "show ad detail" button. The button is gone at
 * first and after each new video URL, visible in full screen, and invisible in normal screen. Its
 * visibility follows the inherited lifecycle callbacks. A click sends the stored click data to the
 * presenter's onGetMoreButtonClick. setClickData must be called beforehand, or the presenter
 * receives null.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.report.IVideoClickData;
import com.wellatro.adsdk.video.report.OriginVideoClickData;

public class AdLargeVideoControllerView extends LargeVideoControllerView implements IVideoClickData {
    /**
     * The click data for this ad. It is null until setClickData runs, and it is passed on
     * unchanged each time the detail button is clicked.
     */
    private OriginVideoClickData clickData;
    private TextView mShowAdDetailButton;

    public AdLargeVideoControllerView(Context context) {
        super(context);
    }

    public AdLargeVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLargeVideoControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateWidgets() {
        // super runs first so the base widgets are bound. initWidgets then uses
        // mShowAdDetailButton, so it depends on this method having run before it.
        super.inflateWidgets();

        mShowAdDetailButton = (TextView) findViewById(R.id.showAdDetailBtn);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mShowAdDetailButton.setVisibility(GONE);
        mShowAdDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click data is read when the button is clicked, not when the listener is
                // created, so a later setClickData call still takes effect.
                mVideoPresenter.onGetMoreButtonClick(getClickData());
            }
        });
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        // This runs after the base handling, so loading a new URL hides the button again even if
        // it was showing in full screen.
        mShowAdDetailButton.setVisibility(GONE);
    }

    @Override
    public void switchFullScreen(IVideoData data, boolean animated) {
        super.switchFullScreen(data, animated);
        ViewUtils.doShowView(mShowAdDetailButton);
    }

    @Override
    public void switchNormalScreen(IVideoData video, boolean animated) {
        super.switchNormalScreen(video, animated);
        // In normal screen the button is made invisible, not gone, so it still takes up layout
        // space.
        ViewUtils.doInvisibleView(mShowAdDetailButton);
    }

    @Override
    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData clickData) {
        this.clickData = clickData;
    }
}
