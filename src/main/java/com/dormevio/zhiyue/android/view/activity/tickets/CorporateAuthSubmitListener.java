/*
 * Click handler for the corporate authentication dialog that reads the name and phone fields,
 * checks them and starts the submission. Both values are trimmed, and if either is blank a toast
 * says both are required and nothing is sent. Otherwise the button gets a different background and
 * the loading panel appears before the activity's submitNameAndPhone receives the values together
 * with the dialog and its layouts. Any exception is logged, and the NetworkBench exit hook is
 * still called.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CorporateAuthSubmitListener implements View.OnClickListener {
   	final MyTicketManagerActivity activity;
    
    CorporateAuthSubmitListener(MyTicketManagerActivity activity, EditText nameInput, EditText phoneInput, TextView authButton, RelativeLayout loadingLayout, Dialog dialog, RelativeLayout formLayout, RelativeLayout successLayout) {
    	this.activity = activity;
    	this.nameInput = nameInput;
    	this.phoneInput = phoneInput;
    	this.authButton = authButton;
    	this.loadingLayout = loadingLayout;
    	this.dialog = dialog;
    	this.formLayout = formLayout;
    	this.successLayout = successLayout;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        try {
            // Trimming first means input of only spaces counts as blank in the check below.
            String name = nameInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            if (StringUtils.isBlank(name) || StringUtils.isBlank(phone)) {
            	ToastUtils.showToast(activity.getActivity(), "姓名和手机号为必填项！");
                // The early return skips the exit call at the end, so it must be made here to keep
                // the instrumentation enter and exit paired.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The button background and loading panel change before the request starts, so the
            // user sees progress while the result is pending.
            authButton.setBackgroundResource(R.drawable.shape_bc_4_1_solid);
            loadingLayout.setVisibility(View.VISIBLE);
            activity.submitNameAndPhone(name, phone, dialog, authButton, formLayout, successLayout, loadingLayout);
        } catch (Exception ex) {
            Logger.errorWithThrowable("cuttDialog", "createCorporateAuthInputDialog error ", ex);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
final EditText nameInput;
final EditText phoneInput;
final TextView authButton;
final RelativeLayout successLayout;
final RelativeLayout formLayout;
final RelativeLayout loadingLayout;
final Dialog dialog;
}
