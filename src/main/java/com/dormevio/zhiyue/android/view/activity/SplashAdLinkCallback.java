/*
 * Receives the splash link loaded by SplashAdLinkQuery and makes the splash ad image clickable
 * with a SplashAdClickListener for that link.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SplashAdLinkCallback implements AsyncQueryTask.LoadCallback {

    final SplashAdActivity activity;

    SplashAdLinkCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object result, int code) {
        bindAdClickListener(e, (LinkBvo) result, code);
    }

    @Override
    public void onBegin() {
    }

    public void bindAdClickListener(Exception e, final LinkBvo linkBvo, int code) {
        // The listener is set only when loading threw nothing and produced a link; otherwise no
        // listener is set here.
        if (e == null && linkBvo != null) {
            activity.findViewById(R.id.splash_ad_img).setOnClickListener(new SplashAdClickListener(this, linkBvo));
        }
    }
}
