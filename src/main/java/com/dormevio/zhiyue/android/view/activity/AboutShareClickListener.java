/*
 * Opens an image viewer on the QR code URL from the about screen's share cache when the bound view
 * is tapped. The viewer is titled 应用二维码 and captioned with the share's description.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AboutShareClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final SocialShare share;

    AboutShareClickListener(AboutActivity activity, SocialShare share) {
        this.activity = activity;
        this.share = share;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The share cache's QR code URL is read at tap time, not when the listener is built, so
        // the viewer shows whatever value the cache holds at that moment.
        ImgViewerActivityFactory.startWithUrl(activity, activity.shareCache.qrCodeUrl,
                "0", "应用二维码", share.getDesc(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
