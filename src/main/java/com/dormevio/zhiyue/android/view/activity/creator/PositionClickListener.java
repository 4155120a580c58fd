/*
 * Opens the image viewer on an article preview's image list, starting at the tapped image. It uses
 * the adapter's images and its owner's activity. The position is fixed when the listener is made,
 * so each image cell gets its own listener.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PositionClickListener implements View.OnClickListener {
    final ForumArticlePreview.ImageListAdapter owner;
    final  int position;

    PositionClickListener( ForumArticlePreview.ImageListAdapter owner,  int position) {
        this.owner = owner;
          this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        ImgViewerActivityFactory.startWithDrafts(owner.owner.activity, owner.images, position, null, null, null, false, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
