/*
 * Receives Alipay result messages, parses the raw string with PayResult, and forwards success or
 * failure to the controller, tagged "101".
 */
package com.dormevio.zhiyue.android.article;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.utils.pay.PayResult;

class PayResultHandler extends Handler {
	final PayController controller;

	PayResultHandler(PayController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();

			// The status string itself becomes the failure code, so the controller sees any value
			// other than "9000" unchanged.
			String resultInfo = payResult.getResultStatus();

			String resultStatus = resultInfo;

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				controller.onPaySuccess("101");
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				controller.onPayFailed(resultStatus, "101");
			}
			break;
		default:
			break;
		}
	};
}
