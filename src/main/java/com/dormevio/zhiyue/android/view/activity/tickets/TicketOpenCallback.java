/*
 * Result callback for turning ticket sales on or off that shows a success or failure toast. On
 * failure it also logs the error and resets the activity's switch and label, choosing the state
 * from the status the callback was built with.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketOpenCallback implements AsyncQueryTask.LoadCallback {
   	final MyTicketManagerActivity activity;
    
    TicketOpenCallback(MyTicketManagerActivity activity, int status) {
    	this.activity = activity;
    	this.status = status;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception ex, Object localData, final int what) {
    	handleOpenTicketResult(ex, (NormalResultCode) localData, what);
    }

    public void handleOpenTicketResult(Exception ex, NormalResultCode resultCode, final int what) {
        // Success needs no exception, a non-null result and code 0; anything else, including a
        // null result, counts as failure.
        if (ex == null && resultCode != null && resultCode.getCode() == 0) {
            ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.action_success) + (ex != null ? ex.getMessage() : ""));
        } else {
            Logger.error("MyTicketManagerActivity", "openTicket error : " + (ex != null ? ex.getMessage() : "") + "    message : " + (resultCode != null ? resultCode.getMessage() : ""));
            ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.action_fail) + (ex != null ? ex.getMessage() : ""));
            // Status 1 sets the switch off with the label meaning closed; any other status sets it
            // on with the label meaning purchase allowed.
            if (status == 1) {
                activity.ticketSwitch.setState(false);
                activity.ticketSwitchStatusView.setText("关闭中");
            } else {
                activity.ticketSwitch.setState(true);
                activity.ticketSwitchStatusView.setText("允许购买");
            }
        }

    }
final int status;
}
