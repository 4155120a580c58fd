/*
 * Handles the answer to a buy request. A good answer with zero price is reported to the listener
 * as a success, and a good answer with a price moves on to the controller's payment step. Any
 * other answer shows a toast and reports a failure with code 1.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketBuyResultCallback implements AsyncQueryTask.LoadCallback {
   	final TicketBuyController controller;
    
    TicketBuyResultCallback(TicketBuyController controller, TicketBuyController.TicketBuyListener callback, VoTicket ticket, String subsidyPromotionId) {
    	this.controller = controller;
    	this.callback = callback;
    	this.ticket = ticket;
    	this.subsidyPromotionId = subsidyPromotionId;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception ex, Object localData, final int what) {
    	// localData must be a TicketBuyResult or null; any other type throws ClassCastException
    	// here.
    	handleBuyResult(ex, (TicketBuyResult) localData, what);
    }

    public void handleBuyResult(Exception ex, TicketBuyResult buyResult, final int what) {
        // Success needs no exception, a non-null result and result code 0, and the result is then
        // stored on the controller. For example, code 0 with price 0.00 calls onBuySuccess at
        // once, while price 9.9 goes to payTicket.
        if (ex == null && buyResult != null && buyResult.getResult() == 0) {
            this.controller.buyResult = buyResult;
            if (buyResult.getPrice() <= 0.00f) {
                if (callback != null) {
                    callback.onBuySuccess(buyResult);
                }
            } else {
                this.controller.payTicket(buyResult, this.ticket, this.subsidyPromotionId);
            }
        } else {
            Logger.errorWithThrowable("TicketBuyController", "BuyTicket error : ", ex);
            ToastUtils.showToast(this.controller.activity, buyResult != null ? buyResult.getMessage() : "购买失败");
            if (callback != null) {
                callback.onBuyFailed(1, buyResult != null ? buyResult.getMessage() : "");
            }
        }
    }
final VoTicket ticket;
final TicketBuyController.TicketBuyListener callback;
final String subsidyPromotionId;
}
