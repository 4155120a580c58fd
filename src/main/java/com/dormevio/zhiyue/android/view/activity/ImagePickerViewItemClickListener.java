/*
 * Click handler for one image in the picker's list. It shows the item's actions for the tapped
 * view and passes them a DeleteConfirmListener that holds this listener, and so the position fixed
 * when the listener was made.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImagePickerViewItemClickListener implements View.OnClickListener {

    final int position;
    final ImagePickerView.ImageAdapter adapter;

    ImagePickerViewItemClickListener(ImagePickerView.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        adapter.outer.showItemActions(v, new DeleteConfirmListener(this, v));
        NBSActionInstrumentation.onClickEventExit();
    }
}
