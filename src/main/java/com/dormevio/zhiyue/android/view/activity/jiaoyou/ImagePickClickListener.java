/*
 * Click listener for one of the five image slots: it records the tapped ImageView on the edit
 * view, then passes the click to that slot's picker helper.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.view.activity.ImagePickerHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImagePickClickListener implements View.OnClickListener {

	final JiaoYouEditView owner;

	final ImageView imageView;

	final ImagePickerHelper picker;

	ImagePickClickListener(JiaoYouEditView owner, ImageView imageView, ImagePickerHelper picker) {

		this.owner = owner;
		this.imageView = imageView;
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// This must be set before the picker opens. Every slot uses request codes 6 and 7, so
		// onActivityResult can find the slot that gets the returned image only through this field.
		owner.selectedImageView = imageView;
		picker.onImageClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

}
