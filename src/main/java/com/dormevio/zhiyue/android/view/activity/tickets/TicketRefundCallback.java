/*
 * Reports the result of a refund request on the details screen. On success it reloads the ticket
 * so the screen shows its state after the refund.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketRefundCallback implements AsyncQueryTask.LoadCallback {
	TicketRefundCallback(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception error, Object value, int nownum) {
		onRefundResult(error, (NormalResultCode) value, nownum);
	}

	public void onRefundResult(Exception e, NormalResultCode result, int nownum) {
		// A non-zero result code counts as failure, just like an exception or a missing result;
		// only an exception adds detail to the toast.
		if (e != null || result == null || result.getResult() != 0) {
			Logger.errorWithThrowable("TicketDetailsActivity",
					"ticketRefund error : ", e);
			ToastUtils.showToast(detailsActivity.getActivity(), "退款失败 "
					+ (e == null ? "" : e.getMessage()));
			return;
		}
		ToastUtils
				.showToast(detailsActivity.getActivity(),
						"退款将默认退回您的生活圈钱包.如要提现,请前往\"我-我的钱包\"进行提现操作");
		// Reloading replaces the shown ticket with the server's current version.
		detailsActivity.loadTicketDetails();
	}

}
