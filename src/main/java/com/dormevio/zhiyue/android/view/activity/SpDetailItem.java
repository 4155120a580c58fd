/*
 * JS API handler registered as "spDetail" that opens SpDetailActivity from two API parameters:
 * index 0 is the id and index 1 is the uid.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.sp.SpDetailActivity;

public class SpDetailItem extends JsApi {
	
	static int typeCode = 2;
	
	Activity activity;
	
	public SpDetailItem(Activity activity) {
		super("spDetail", typeCode); 
		this.activity = activity;
	}
	
	
	public String getSpId() {
		return getApiParam(0);
	}
	
	public String getSpUid() {
		return getApiParam(1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// do nothing
		
	}

	@Override
	public void doJsApi() {
		String spId = this.getSpId();
		String spUid = this.getSpUid();
		// Both values need content, or nothing opens. The start call passes uid before id, which
		// is the reverse of the parameter order.
		if (StringUtils.hasContent(spId) && StringUtils.hasContent(spUid)){
			SpDetailActivity.start(activity, spUid, spId);
		}
		
	}

}
