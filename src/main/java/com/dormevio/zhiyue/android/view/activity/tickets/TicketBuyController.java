/*
 * Runs the ticket purchase flow for an activity: login and phone binding checks, an order request,
 * then a payment screen. buyTicket sends anonymous users to the login screen and users without a
 * bound phone to the binding screen, and returns without starting a purchase or calling the
 * listener. Otherwise it stores the listener and runs TicketBuyTask with a
 * TicketBuyResultCallback. payTicket opens the payment screen with request code 188, and the host
 * activity must forward onActivityResult here so the stored listener hears whether payment
 * finished.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class TicketBuyController {
    private ZhiyueApplication application;
    Activity activity;
    private TicketBuyListener callback;
    TicketBuyResult buyResult;
    ZhiyueModel zhiyueModel;

    public TicketBuyController(Activity activity) {
        this.application = (ZhiyueApplication) activity.getApplication();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        this.activity = activity;
    }

    public void buyTicket(long ticketId, VoTicket ticket, String subsidyPromotionId, TicketBuyListener listener) {
        Logger.debug("TicketBuyController", "BuyTicket start");
        // Request codes 10091 and 10093 are not handled in onActivityResult below, so after login
        // or binding the caller has to start the purchase again.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(activity, 10091);
            return;

        } else if (!zhiyueModel.getUser().isBinded()) {
            VipBindPhoneActivity.startForResult(activity, 10093, "", "bind");
            return;
        }
        // The listener is stored only once both checks pass, so a result for code 188 can reach
        // only the listener of a purchase that was actually started.
        this.callback = listener;
        new TicketBuyTask(this, ticketId).setCallback(new TicketBuyResultCallback(this, listener, ticket, subsidyPromotionId))
                .execute(new Void[0]);
    }

    final void payTicket(TicketBuyResult buyResult, VoTicket ticket, String subsidyPromotionId) {
        Logger.debug("TicketBuyController", "PayTicket start");
        // The price is formatted with formatFloat2 and the type converted to a string before being
        // passed on; 188 is the request code onActivityResult checks.
        ServicePaymentPatternActivity.startForResult(activity, buyResult.getSellId(), StringUtils.formatFloat2(buyResult.getPrice()), String.valueOf(buyResult.getType()), 188, ticket, subsidyPromotionId);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String log = "onActivityResult requestCode : " + requestCode + "    resultCode : " + resultCode;
        Logger.debug("TicketBuyController", log);
        // On success the listener receives the buyResult field as it stands when the payment
        // screen returns.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            if (callback != null) {
                callback.onBuySuccess(buyResult);
            }
        } else if (requestCode == 188 && resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.onBuyFailed(1, "付款页关闭");
            }
        }
    }

    public interface TicketBuyListener {
        void onBuySuccess(TicketBuyResult buyResult);

        void onBuyFailed(int type, String message);
    }
}
