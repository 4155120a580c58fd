/*
 * Opens the order preview screen for the "orderDetail" call, with the Intent built by OrderIntents
 * from the order id (first parameter) and the order type (second).
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.OrderIntents;

public class OrderDetailJsApi extends JsApi {

	static int apiVersion = 2;

	Activity activity;

	public OrderDetailJsApi(Activity activity) {
		super("orderDetail", apiVersion);
		this.activity = activity;
	}

	public String getOrderId() {
		return getApiParam(0);
	}

	public String getOrderType() {
		return getApiParam(1);
	}

	@Override
	public void doJsApi() {
		String orderId = getOrderId();
		// Nothing happens without an order id; the type is passed through even when it is empty.
		if (StringUtils.hasContent(orderId)) {
			Intent intent = OrderIntents.buildOrderPlacePreviewIntent(activity, getOrderType(), orderId);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
