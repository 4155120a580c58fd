/*
 * Listener that opens the first image of its list in the image viewer, as a single sized URL at
 * index 0.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击文章图片时的监听器
 */
@NBSInstrumented
class ImageClickListener implements View.OnClickListener {

    final BaseFeedViewHolder owner;
    final List imageUrls;
    final Context context;


    ImageClickListener(BaseFeedViewHolder owner, List imageUrls, Context context) {
        this.owner = owner;
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        List<String> arrayList = new ArrayList<>();
        // The raw list's first element must be a String and must exist; other elements are
        // ignored. Width is the screen width in pixels and height 0.
        arrayList.add(ApiUrls.imageUrl((String) imageUrls.get(0),
                ZhiyueApplication.getInstance().getSystemManagers().getDisplayMetrics().widthPixels, 0));
        ImgViewerActivityFactory.startWithUrls(context, arrayList, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }


}
