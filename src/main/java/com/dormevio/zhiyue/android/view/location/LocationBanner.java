/*
 * Inflates and binds a banner that shows an area's name with a fixed suffix, plus a close icon.
 * Its visibility follows the AreaDesc's closed flag, both at construction and on each bindAreaDesc
 * call. The close icon's listener is rebuilt on every bind so that it marks the current AreaDesc.
 */
package com.dormevio.zhiyue.android.view.location;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;

public class LocationBanner {

	private AreaDesc areaDesc;
	/**
	 * Optional; CloseBannerClickListener reads it at click time and skips it when it is null.
	 */
	View.OnClickListener onClickListener;
	View rootView;
	TextView title;

	public LocationBanner(Activity activity, AreaDesc areaDesc, View.OnClickListener onClickListener) {
		// This delegates inflation first, then stores the extra listener afterwards.
		this(activity, areaDesc);
		this.onClickListener = onClickListener;
	}

	public LocationBanner(Activity activity, AreaDesc areaDesc) {
		this.areaDesc = areaDesc;
		rootView = View.inflate(activity, R.layout.feed_location_view, null);
		title = (TextView)rootView.findViewById(R.id.tv_flv_name);
		title.setText(areaDesc.getName() + "热贴");
		rootView.findViewById(R.id.iv_flv_close).setOnClickListener(new CloseBannerClickListener(this, areaDesc));
		if (areaDesc.isClose()) rootView.setVisibility(View.GONE);
		else rootView.setVisibility(View.VISIBLE);
	}

	public View getRootView() {
		return rootView;
	}

	public void bindAreaDesc(AreaDesc areaDesc) {
		this.areaDesc = areaDesc;
		// A null AreaDesc is stored, but the view, title and close listener keep their previous
		// state.
		if (areaDesc == null) return;
		rootView.findViewById(R.id.iv_flv_close).setOnClickListener(new CloseBannerClickListener(this, areaDesc));
		if (title != null) {
			title.setText(areaDesc.getName() + "热贴");
		}
		if (areaDesc.isClose()) {
			rootView.setVisibility(View.GONE);
		} else {
			rootView.setVisibility(View.VISIBLE);
		}
	}
}
