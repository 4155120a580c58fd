/*
 * Callback contract for ad display, click and touch events, plus a separate view report.
 */
package com.wellatro.adsdk.video.ad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface AdEventListener {

    void onShow(View view);

    void onClick(Context context);

    void onDown(MotionEvent event);

    void onUp(MotionEvent event);

    void reportView();
}
