/*
 * On click, finds the telephone number of the service's shop owner and passes it to
 * PhoneCallDialogHelper.showCallDialog along with the dialog's zhiyueModel. The context given at
 * construction must be an Activity, because it is cast before the helper call.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallOwnerClick implements View.OnClickListener{
	final Context context;
	final LocalServiceResultBean.LocalServiceBean service;
	final LocalServiceDialog localServiceDialog;
	CallOwnerClick(LocalServiceDialog localServiceDialog,final Context context, final LocalServiceResultBean.LocalServiceBean service){
		this.localServiceDialog = localServiceDialog;
		this.context = context;
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		showCallOwnerDialog(context,service);
		NBSActionInstrumentation.onClickEventExit();
		}
	private void showCallOwnerDialog(Context context,final LocalServiceResultBean.LocalServiceBean service){

		// The number starts empty, so a missing shop info, missing owner or empty tel still
		// reaches the helper as "" rather than null.
		String telNum = "";
		// Each link in the chain is checked for null in order, because any level of the bean may
		// be absent.
		if(service.getShopInfo()!=null && service.getShopInfo().getOwner()!=null && !TextUtils.isEmpty(service.getShopInfo().getOwner().getTel())){
			telNum = service.getShopInfo().getOwner().getTel();
		}
		// If the stored context is not an Activity, this cast throws ClassCastException.
		PhoneCallDialogHelper.showCallDialog(localServiceDialog.zhiyueModel,(Activity) context, telNum);
	}
}
