/*
 * Concrete confirm overlay used by the factory. It keeps the base class flow as is and shows
 * nothing when play goes ahead on mobile data without a prompt.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.adsdk.video.model.IVideoData;

public class VideoConfirmControllerView extends VideoBaseConfirmControllerView {

    public VideoConfirmControllerView(Context context) {
        super(context);
    }

    public VideoConfirmControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoConfirmControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void showFlowPlayToast(IVideoData videoData) {
    }
}
