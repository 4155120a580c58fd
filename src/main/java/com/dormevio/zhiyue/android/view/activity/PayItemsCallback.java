/*
 * Picks the payment channel for PayOrderJsApi once the available pay items load, then starts
 * payment on the owner's payController. It first notes whether ids "106" and "105" are offered,
 * then maps the page's pay method to a single id.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.article.PayController;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.List;

class PayItemsCallback implements PayController.PayItemsListener {

    final PayOrderJsApi owner;

    PayItemsCallback(PayOrderJsApi owner) {
        this.owner = owner;
    }

    @Override
    public void onPayItems(List<AppPayItem> appPayItemList) {
        boolean pingppwx = false;
        boolean pingppali = false;
        // Ids 106 and 105 are the ones the log lines below label PINGPPALI and PINGPPWX.
        for (AppPayItem item : appPayItemList) {
            if (StringUtils.equals("106", item.getId())) {
                pingppali = true;
            } else if (StringUtils.equals("105", item.getId())) {
                pingppwx = true;
            }
        }

        // prefer the Ping++ channel when the order offers it
        if (StringUtils.equals(owner.getPayMethod(), "wx")) {
            String id;
            if (pingppwx) {
                id = "105";
            } else {
                id = "102";
            }
            owner.payController.startPay(id);
            Logger.debug("PayOrderJsApi", "doJsApi payController.pay " + id);
        } else if (StringUtils.equals(owner.getPayMethod(), "alipay")) {

            String id;
            if (pingppali) {
                id = "106";
            } else {
                id = "101";
            }
            owner.payController.startPay(id);
            Logger.debug("PayOrderJsApi", "doJsApi payController.pay " + id);
        } else if (StringUtils.equals(owner.getPayMethod(), "pppwx")) {
            owner.payController.startPay("105");
            Logger.debug("PayOrderJsApi", "doJsApi payController.pay  APP_PAY_TYPE_ID_PINGPPWX");
        } else if (StringUtils.equals(owner.getPayMethod(), "pppalipay")) {
            owner.payController.startPay("106");
            Logger.debug("PayOrderJsApi", "doJsApi payController.pay  APP_PAY_TYPE_ID_PINGPPALI");
        } else {
            Logger.debug("PayOrderJsApi", "doJsApi getPayMethod is unknown ：" + owner.getPayMethod());
        }
    }
}
