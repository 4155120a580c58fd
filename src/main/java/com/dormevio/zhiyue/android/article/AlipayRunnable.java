/*
 * Makes a blocking Alipay payment call and hands the raw result string to the controller's handler
 * as a message.
 */
package com.dormevio.zhiyue.android.article;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final PayController controller;
	final String orderInfo;
	
	AlipayRunnable(PayController controller, String orderInfo){
		this.controller = controller;
		this.orderInfo = orderInfo;
	}
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(this.controller.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo, false);
		Message msg = new Message();
		// PayResultHandler acts only on what == 1, so the two values must match.
		msg.what = 1;
		msg.obj = result;
		controller.mHandler.sendMessage(msg);
	}
}
