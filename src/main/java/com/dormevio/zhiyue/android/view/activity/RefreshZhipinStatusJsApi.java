/*
 * Handles the page's "refreshZhipinStatus" call. It finds the open ZhipinMainActivity in
 * ActivityStack and reloads that activity's home data through ZhipinHomeLoadTask and
 * ZhipinHomeLoadCallback. It then sends a refresh broadcast and, when the first parameter is "1",
 * calls refreshIfVisible on the presenter. zhiyueModel lives on this object because the task and
 * the callback both read it from here.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;

/**
 * 刷新直聘简历状态
 */
public class RefreshZhipinStatusJsApi extends JsApi {
	
	Activity activity;
	ZhiyueModel zhiyueModel;
	
	static int apiId =0;
	
	public RefreshZhipinStatusJsApi(Activity activity) {
		super("refreshZhipinStatus", apiId);
		this.activity = activity;
	}
	
	public String getType() {
		return getApiParam(0);
	}

	@Override
	public void doJsApi() {
		try {
			Logger.debug("RefreshZhipinStatusJsApi", "doJsApi");
			// This must be assigned before loadHomeData, since ZhipinHomeLoadTask.query and
			// ZhipinHomeLoadCallback both read owner.zhiyueModel.
			zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
			String type = getType();
			ZhipinMainController presenter = null;
			for (Activity activity : ActivityStack.getInstance().getActivities()) {
				if (activity instanceof ZhipinMainActivity) {
					presenter = ((ZhipinMainActivity) activity)
							.getPresenter();
					break;
				}
			}
			// Without an open ZhipinMainActivity, nothing is loaded and no broadcast is sent.
			if(presenter == null){
				return;
			}
			
			this.loadHomeData(presenter);
			
			Intent intent = new Intent("Zhipin_Refresh_Status_Url");
			activity.sendBroadcast(intent);
			// Only the literal "1" triggers the refresh. Because equals is called on the constant,
			// a null type is handled the same as any other value.
			if("1".equals(type)){
				presenter.refreshIfVisible();
			}
		} catch (Exception e) {
			Logger.debugWithThrowable("RefreshZhipinStatusJsApi", "doJsApi error ", e);
		}

	}

	private void loadHomeData(ZhipinMainController presenter){
		ZhipinHomeLoadTask match_task = new ZhipinHomeLoadTask(this);
		match_task.setCallback(new ZhipinHomeLoadCallback(this, presenter));
		match_task.execute();
	}

}
