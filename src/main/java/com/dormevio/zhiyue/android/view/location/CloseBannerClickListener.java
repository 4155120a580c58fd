/*
 * Click listener for a banner's close icon. It hides the banner and records the close on its
 * AreaDesc.
 */
package com.dormevio.zhiyue.android.view.location;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseBannerClickListener implements View.OnClickListener {
	final LocationBanner locationBanner;
	final AreaDesc areaDesc;

	CloseBannerClickListener(LocationBanner LocationBanner, AreaDesc areaDesc) {
		this.locationBanner = LocationBanner;
		this.areaDesc = areaDesc;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, CloseBannerClickListener.this);
		locationBanner.rootView.setVisibility(View.GONE);
		// Marking the area closed keeps the banner hidden when the same AreaDesc is later passed
		// to the constructor or to bindAreaDesc.
		areaDesc.setClose(true);
		// The banner's own listener, if one was given, is told only after the banner is hidden.
		if (locationBanner.onClickListener != null) {
			locationBanner.onClickListener.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
