/*
 * Opens the full-screen image viewer on the single image given at construction. It starts at index
 * 0 and passes the display width in pixels as the offset argument.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class ImagePreviewClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final String imageUrl;

    ImagePreviewClickListener(PersonalHomePageHeaderView headerView, String imageUrl) {
        this.headerView = headerView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When imageUrl has no content, the click does nothing beyond the instrumentation calls.
        if (StringUtils.hasContent(imageUrl)) {
            // The viewer takes a list, so the one URL is wrapped in a new one-element list.
            List<String> list = new ArrayList<String>();
            list.add(imageUrl);
            ImgViewerActivityFactory.startWithOffset(
                    headerView.activity, list, 0, headerView.app.getDisplayMetrics().widthPixels);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
