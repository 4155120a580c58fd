/*
 * Handles the ticketBuy JavaScript call from a web page. It reads a ticket id from the call path,
 * loads that ticket asynchronously, then starts payment through a controller created on first use.
 * TicketQueryTask and TicketLoadCallback carry the load, and TicketBuyCallback reports the payment
 * result back. Activity results must be forwarded here so the controller can complete payments
 * that pass through another screen.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.JsApi;

import java.util.HashMap;

/**
 * 生活圈卡券类 JsApi
 */
public class TicketBuyJsApi extends JsApi {
    /**
     * Read by the callbacks to show toasts and to call back into the page.
     */
    Activity activity;
    WebView webView;
    private TicketBuyController payHelper;

    public TicketBuyJsApi(Activity activity, WebView webView) {
        super("ticketBuy", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    static int apiVersion = 1;

    public String getTicketId() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        Logger.debug("TicketBuyJsApi", "TicketBuyJsApi doJsApi");
        try {
            // A missing or non-numeric id throws here and is only logged, so the page gets no
            // callback in that case.
            int ticketId = Integer.valueOf(getTicketId()).intValue();
            loadTicket(ticketId);
        } catch (Throwable t) {
            Logger.errorWithThrowable("TicketBuyJsApi", "doJsApi error ", t);
        }
    }

    /**
     * 异步根据卡券 id 获取卡券对象
     */
    private void loadTicket(long ticketId) {
        new TicketQueryTask(this, ticketId).setCallback(new TicketLoadCallback(this)).execute();
    }

    /**
     * 使用卡券对象调用支付，完成支付
     */
    final void buyTicket(VoTicket ticket) {
        Logger.debug("TicketBuyJsApi", "buyTicket start");
        try {
            // Created once and then reused, so later activity results reach the same controller
            // that started the payment.
            if (payHelper == null) {
                payHelper = new TicketBuyController(activity);
            }
            HashMap<String, String> params = getOtherApiParams();
            // True when there is no page to answer, or the callback parameter is absent or blank;
            // results are then shown natively instead.
            boolean callbackIsNull =
                    params == null
                            || webView == null
                            || !params.containsKey("callback")
                            || StringUtils.isBlank(params.get("callback"));
            Logger.debug("TicketBuyJsApi", "buyTickey callbackIsNull : " + callbackIsNull);
            payHelper.buyTicket(ticket.getTicketId(), ticket, "", new TicketBuyCallback(this, callbackIsNull, ticket));
        } catch (Exception e) {
            Logger.errorWithThrowable("TicketBuyJsApi", "buyTicket  errror ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // There is nothing to forward if no purchase has been started yet.
        if (payHelper != null) {
            payHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
