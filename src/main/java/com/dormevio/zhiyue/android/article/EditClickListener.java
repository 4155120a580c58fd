/*
 * Click handler that serializes the product with JsonWriter into an Intent extra and starts
 * ServiceProductEditActivity from the controller's activity. If serialization fails, a failure
 * toast is shown and the editor is not opened.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The edit button: opens the product editor with this product as JSON, which puts the editor in
 * edit mode.
 */
@NBSInstrumented
class EditClickListener implements View.OnClickListener {
	final ProductListController outer;
	final ProductMeta product;

	EditClickListener(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		try {
			Intent intent = new Intent(outer.activity, ServiceProductEditActivity.class);
			// The product travels as a JSON string, so the editor works on its own parsed copy,
			// not on this ProductMeta instance.
			intent.putExtra(ServiceProductEditActivity.EXTRA_PRODUCT, JsonWriter.toJson(product));
			outer.activity.startActivity(intent);
		} catch (ApiFormatException e) {
			// An ApiFormatException from toJson lands here before startActivity, so no editor
			// opens, and the exit call below still runs.
			ToastUtils.showToast(outer.activity, "操作失败");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
