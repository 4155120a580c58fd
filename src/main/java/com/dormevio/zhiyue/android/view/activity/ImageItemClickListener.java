/*
 * Click listener for a filled grid cell. It records the cell's position at bind time and, on
 * click, asks the enclosing picker to show its item actions, passing an ImageDeleteCallback tied
 * to that position and the clicked view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageItemClickListener implements View.OnClickListener {
    final int position;
    final ImagePickerGridView.ImageGridAdapter adapter;

    ImageItemClickListener(ImagePickerGridView.ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        this.adapter.outer.showItemActions(v, new ImageDeleteCallback(this, v));

        NBSActionInstrumentation.onClickEventExit();
    }
}
