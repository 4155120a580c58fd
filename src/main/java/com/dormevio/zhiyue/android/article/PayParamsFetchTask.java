/*
 * Asks the server for payment parameters for the controller's order, then starts the matching
 * gateway. onPreExecute and onPostExecute bracket the request with the controller's progress
 * notifications. doInBackground calls the model's payPay and turns any exception into null.
 * onPostExecute stores the returned web callback name on the controller. It then either finishes a
 * balance payment (104) directly or checks the parameters and hands them to the Alipay, WeChat or
 * Ping++ starter.
 */
package com.dormevio.zhiyue.android.article;

import android.os.AsyncTask;
import android.util.Log;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;

class PayParamsFetchTask extends AsyncTask<Void, Void, OrderPayParams> {

    final PayController payController;
    final String payMethodId;

    PayParamsFetchTask(PayController payController, String payMethodId) {
        super();
        this.payController = payController;
        this.payMethodId = payMethodId;
    }

    @Override
    protected OrderPayParams doInBackground(Void... params) {
        try {
            // Sends the account and payment amounts from payInfo; startPay returns before this
            // task is created when payInfo is null.
            return payController.zhiyueModel.payPay(payController.orderId, payController.payerId, payMethodId, payController.payInfo.getAccountAmount(), payController.payInfo.getPayAmount());
        } catch (Exception e) {
            // Any exception becomes null, which onPostExecute reports as a failed parameter fetch.
            return null;
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();

        payController.notifyPayStart();
    }

    protected void onPostExecute(OrderPayParams orderPayParams) {
        super.onPostExecute(orderPayParams);
        // The end notice comes first, so progress is closed on every path below.
        payController.notifyPayEnd();

        // webCb is set before any listener call, so each callback below carries the web callback
        // name from this response.
        if (null != orderPayParams && null != orderPayParams.getInfo()) {
            payController.webCb = orderPayParams.getInfo().getWebCb();
        }

        // A balance payment (104) needs no gateway: code 0 from the server is itself the success.
        if (StringUtils.equals(payMethodId, "104")) {
            if (orderPayParams == null) {
                if (payController.resultListener != null)
                    payController.resultListener.onPayFailed("-1", payController.activity.getString(R.string.error_unknown), payController.webCb);
            } else if (orderPayParams.getCode() != 0) {
                if (payController.resultListener != null)
                    payController.resultListener.onPayFailed(orderPayParams.getCode() + "", orderPayParams.getMessage(), payController.webCb);
            } else {
                if (payController.resultListener != null)
                    payController.resultListener.onPaySuccess(payController.webCb);
            }
        } else {
            if (orderPayParams == null) {
                if (payController.resultListener != null)
                    payController.resultListener.onPayFailed("-1", "获取支付参数失败", payController.webCb);
            } else if (orderPayParams.getCode() != 0) {
                if (payController.resultListener != null)
                    payController.resultListener.onPayFailed(orderPayParams.getCode() + "", orderPayParams.getMessage(), payController.webCb);
            } else if (orderPayParams.getQueryParams() == null) {
                if (payController.resultListener != null)
                    payController.resultListener.onPayFailed("-1", "获取支付参数出现未知错误", payController.webCb);
            } else {
                // Recorded only once the parameters pass, e.g. 102 is stored just before WeChat is
                // started.
                ZhiyueApplication.lastPayMethodId = payMethodId;
                Log.d("PayController", "onPostExecute: doPayMethodId: " + payMethodId);
                if (StringUtils.equals("101", payMethodId)) {
                    // Statistics are sent only when reportEnabled is set, with action id 13 for
                    // Alipay and 12 for WeChat.
                    if (payController.reportEnabled) {
                        ZhiyueApplication.getInstance().getSprinkleInfo().actionId = "13";
                        StatisticalUtil.collectSprinkleSimple("1", ZhiyueApplication.getInstance().getSprinkleInfo().serialNum, ZhiyueApplication.getInstance().getSprinkleInfo().entranceId, ZhiyueApplication.getInstance().getSprinkleInfo().goodId, ZhiyueApplication.getInstance().getSprinkleInfo().actionId);
                    }
                    payController.startAlipay(null, orderPayParams);
                } else if (StringUtils.equals("102", payMethodId)) {
                    if (payController.reportEnabled) {
                        ZhiyueApplication.getInstance().getSprinkleInfo().actionId = "12";
                        StatisticalUtil.collectSprinkleSimple("1", ZhiyueApplication.getInstance().getSprinkleInfo().serialNum, ZhiyueApplication.getInstance().getSprinkleInfo().entranceId, ZhiyueApplication.getInstance().getSprinkleInfo().goodId, ZhiyueApplication.getInstance().getSprinkleInfo().actionId);
                    }
                    payController.startWxPay(payController.orderId, orderPayParams);
                } else if (StringUtils.equals("106", payMethodId) || StringUtils.equals("105", payMethodId)) {
                    payController.startPingpp(payController.orderId, orderPayParams, payMethodId);
                }
            }
        }
    }
}
