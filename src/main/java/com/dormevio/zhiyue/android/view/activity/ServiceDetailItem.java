/*
 * JS API handler registered as "sp2Detail". It opens the service detail screen for the service id
 * held in the first API parameter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceDetailInfoActivity;

public class ServiceDetailItem extends JsApi {

	static int typeCode = 1;

	Activity activity;

	public ServiceDetailItem(Activity activity) {
		super("sp2Detail", typeCode);
		this.activity = activity;
	}

	public String getServiceId() {
		return getApiParam(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// do nothing
	}

	@Override
	public void doJsApi() {
		String serviceId = this.getServiceId();
		// When the id has no content the call does nothing, and no error is reported.
		if (StringUtils.hasContent(serviceId)){
			ServiceDetailInfoActivity.start(activity, null, serviceId);
		}

	}

}
