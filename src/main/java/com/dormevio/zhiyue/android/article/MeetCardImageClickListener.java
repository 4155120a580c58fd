/*
 * Opens the image viewer at the first picture when a card image is tapped, passing the page width
 * and REQUEST_CODE. Outside the guide every tap opens it. Inside the guide taps do nothing until
 * cardState reaches 2, after two guide swipes, and then the guide's see-pictures hint is hidden
 * before the viewer opens.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 图片浏览
 */
@NBSInstrumented
class MeetCardImageClickListener implements View.OnClickListener {
    final MeetCardPage.MeetCardAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final List images;

    MeetCardImageClickListener(MeetCardPage.MeetCardAdapter adapter, RecyclerView.ViewHolder holder, List images) {
        this.adapter = adapter;
        this.holder = holder;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // For example, cardState 1 in the guide fails both checks, so only the instrumentation
        // exit runs.
        if (adapter.page.inGuide && adapter.page.cardState >= 2) {
            ((MeetCardPage.MeetItemViewHolder) holder).guideSeePicsLayout.setVisibility(View.GONE);
            ImgViewerActivityFactory.startForResult(adapter.page.activity, images, 0, adapter.page.width,adapter.page.REQUEST_CODE);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!adapter.page.inGuide) {
            ImgViewerActivityFactory.startForResult(adapter.page.activity, images, 0, adapter.page.width,adapter.page.REQUEST_CODE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
