package com.wellatro.adsdk.core.feedad.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container that a custom-render ad's video is shown in.
 */
public class InnerVideoView extends FrameLayout {

    public InnerVideoView(Context context) {
        super(context);
    }
}
