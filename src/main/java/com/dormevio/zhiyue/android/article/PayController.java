/*
 * Drives the payment of one order. startPay fetches gateway parameters through PayParamsFetchTask,
 * which then calls startAlipay, startWxPay or startPingpp depending on the method id. Outcomes
 * return through onResume for saved WeChat results, onActivityResult for Ping++, or calls to
 * onPaySuccess and onPayFailed. These report the result to the server unless in JS API mode;
 * failures also notify the PayResultListener. The constructor registers the controller with a
 * hosting ZhiyueActivity and onDestroy unregisters it. The helper tasks read and write the
 * package-private fields such as orderId, payInfo, webCb and reportEnabled directly.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.OrderWxPayResultManager;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParam;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class PayController {

	PayResultListener resultListener;
	Activity activity;
	PayAmountInfo payInfo;
	String orderId;
	String payerId;
	final ZhiyueModel zhiyueModel;
	private final IWXAPI wxApi;
	Handler mHandler = new PayResultHandler(this);
	private PayProgressListener progressListener;
	boolean reportEnabled;// 是否需要统计

	/**
	 * Method of the payment in progress, saved by startPay so onActivityResult can report the
	 * Ping++ outcome under it.
	 */
	private String payMethodId;
	private boolean isJsapi;// 是否是webjsapi的支付
	String webCb; // webview接口回调方法名字
	
	/**
	 * 支付控制器构造
	 * @param activity 支付环境
	 * @param orderId 订单Id
	 * @param payerId 付款人Id 
	 * @param payInfo 金额
	 * @param resultListener 支付回调
	 * @param progressListener
	 */
	public PayController(Activity activity, String orderId, String payerId, PayAmountInfo payInfo,
			PayResultListener resultListener, PayProgressListener progressListener) {
		this(activity, orderId, payerId, payInfo, resultListener, progressListener, false);
	}

	/**
	 * 支付控制器构造
	 * @param activity 支付环境
	 * @param orderId 订单Id
	 * @param payerId 付款人Id 
	 * @param payInfo 金额
	 * @param resultListener 支付回调
	 * @param progressListener
	 * @param isJsapi	是否支持js api
	 */
	public PayController(Activity activity, String orderId, String payerId, PayAmountInfo payInfo,
			PayResultListener resultListener, PayProgressListener progressListener, boolean isJsapi) {
		this.activity = activity;
		this.orderId = orderId;
		this.payerId = payerId;
		this.payInfo = payInfo;
		this.resultListener = resultListener;
		// The model and the WeChat API object both come from the hosting Application, so the
		// activity's application must be a ZhiyueApplication or the cast throws.
		zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
		wxApi = WXAPIFactory.createWXAPI(activity, ((ZhiyueApplication) activity.getApplication()).getWxAppId());
		this.progressListener = progressListener;
		this.isJsapi = isJsapi;

		// Registers this controller on a hosting ZhiyueActivity; onDestroy clears the reference,
		// so the two calls belong together.
		if (activity instanceof ZhiyueActivity)
			((ZhiyueActivity) activity).setPayController(this);
	}

	/**
	 * 启动支付
	 * @param payMethodId 支付方法类型 ： 101阿里 102微信 104余额
	 */
	public void startPay(String payMethodId) {
		Logger.debug("PayController", "pay start");
		
		// 无数据
		if (payInfo == null) {
			Logger.debug("PayController", "pay iPayInfo == null");
			return;
		}

		// 无需金额
		if (payInfo.getPayAmount() == 0) {
			Logger.debug("PayController", "pay iPayInfo.getPayAmount() <= 0");
			payMethodId = "104";
		} 
		// 未选择支付方式
		else if (StringUtils.isBlank(payMethodId)) {
			Logger.debug("PayController", "pay StringUtils.isBlank(payMethodId)");
			if (resultListener != null) {
				resultListener.onPayFailed("-1", activity.getString(R.string.pay_order_channel_no_selectd), webCb);
			}
			return;
		}
		
		// Saved only when a fetch actually starts, so an early return keeps the previous method.
		this.payMethodId = payMethodId;
		new PayParamsFetchTask(this, payMethodId).execute();
	}
	
	/**
	 * 加载支付项目
	 */
	public void loadAppPayItems(PayItemsListener callback) {
		new AppPayItemsLoadTask(this).setCallback(new AppPayItemsResultHandler(this, callback)).execute();
	}
	
	/**
	 * 加载支付信息
	 */
	public void loadPayInfo(PayInfoCallback callback) {
		new PayInfoQuery(this).setCallback(new PayInfoHandler(this, callback)).execute();
	}
	
	public void onResume() {
		// 检查已保存的微信支付结果
		OrderWxPayResultManager orderWxPayResultManager = ZhiyueApplication.getInstance().getZhiyueModel().getOrderManagers()
				.getOrderWxPayResultManager();
		// A saved WeChat result for this orderId is cleared before it is acted on, so a later
		// onResume does not report it twice. Code 0 means success; any other, e.g. -2, goes to
		// onPayFailed under method 102.
		ActionMessage actionMessage = orderWxPayResultManager.getItem(orderId);
		if (actionMessage != null) {
			orderWxPayResultManager.clear(orderId);
			if (actionMessage.getCode() == 0) {
				onPaySuccess("102");
			} else {
				onPayFailed(actionMessage.getCode() + "", "102");
			}
		}
	}
	
	public void onDestroy() {
		if (activity instanceof ZhiyueActivity)
			((ZhiyueActivity) activity).setPayController(null);
	}
	
	private void reportPayResult(String payMethodId, String resultId) {
		// In JS API mode only a success is passed to the listener, with webCb, and nothing goes to
		// the server; failure notices come from the callers of this method.
		if (isJsapi) {
			if (StringUtils.equals(resultId, "1")) {
				if (null != resultListener) {
					resultListener.onPaySuccess(webCb);
				}
			}
			Logger.error("PayController", "payReportPayResult isJsapi return");
			
			return;
		}
		
		// Otherwise the server is told the outcome; resultId is "1" for success and "-1" for
		// failure.
		new PayReportQuery(this, payMethodId, resultId).setCallback(new PayReportHandler(this, resultId)).execute();
	}


	/**
	 * @param payMethodId
	 *            支付方式
	 */
	final void onPaySuccess(String payMethodId) {
		reportPayResult(payMethodId, "1");
	}

	/**
	 * @param errorCode
	 *            支付宝的错误码或者微信的errCode
	 * @param payMethodId
	 *            支付方式
	 */
	final void onPayFailed(String errorCode, String payMethodId) {
		// The report starts before the message is built, so it is sent even when no listener is
		// set.
		reportPayResult(payMethodId, "-1");

		String err = activity.getString(R.string.order_pay_fail_unknow);
		// Maps gateway codes to a message: for method 101 the codes 8000, 4000, 6001 and 6002, for
		// method 102 the codes -1 and -2. Any other method or code keeps the generic
		// unknown-failure text; e.g. method 102 with -2 yields the WeChat-cancel string.
		if (StringUtils.equals("101", payMethodId)) {
			if (StringUtils.equals("8000", errorCode))
				err = activity.getString(R.string.order_pay_fail_apli_doing);
			else if (StringUtils.equals("4000", errorCode))
				err = activity.getString(R.string.order_pay_fail_apli_error);
			else if (StringUtils.equals("6001", errorCode))
				err = activity.getString(R.string.order_pay_fail_apli_cancel);
			else if (StringUtils.equals("6002", errorCode))
				err = activity.getString(R.string.order_pay_fail_apli_network);
		} else if (StringUtils.equals("102", payMethodId)) {
			if (StringUtils.equals("-1", errorCode))
				err = activity.getString(R.string.order_pay_fail_wx_error);
			else if (StringUtils.equals("-2", errorCode))
				err = activity.getString(R.string.order_pay_fail_wx_cancel);
		}
	
		if (resultListener != null){
			resultListener.onPayFailedFromMethod(errorCode,payMethodId);
		}
		// The listener always gets "-1" here; the raw gateway code was passed just before through
		// onPayFailedFromMethod.
		if (resultListener != null)
			resultListener.onPayFailed("-1", err, webCb);
	}

	/**
	 * 启动支付宝支付
	 * @param orderOrderMeta 订单信息
	 * @param params 支付参数
	 */
	void startAlipay(OrderOrderMeta orderOrderMeta, OrderPayParams params) {
		String encode = buildQueryString(params);

		// The Alipay call runs on its own thread, so the caller, which is the UI thread when
		// reached from onPostExecute, is not blocked.
		Runnable payRunnable = new AlipayRunnable(this, encode);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Joins params as k="v" pairs separated by &, with no leading separator; e.g. pairs (a,1) then
	 * (b,2) give a="1"&b="2".
	 */
	private String buildQueryString(OrderPayParams params) {
		String encode = "";
		for (OrderPayParam param : params.getQueryParams()) {
			if (StringUtils.hasContent(encode))
				encode += "&";
			encode += param.getK() + "=\"" + param.getV() + "\"";
		}
		return encode;
	}

	/**
	 * 启动Ping++支付
	 */
	final void startPingpp(String orderId, OrderPayParams params, String payMethodId) {
		String charge = null;
		// Only the first param keyed charge is used; if none exists or it is empty, the method
		// returns without starting a payment or calling the listener.
		for (OrderPayParam param : params.getQueryParams()) {
			if ("charge".equals(param.getK())) {
                charge = param.getV();
                break;
            }
		}

		if (StringUtils.hasContent(charge)) {
			Pingpp.createPayment(activity, charge);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only Ping++ requests are handled. Any pay_result other than "success" counts as a
		// failure, reported with the activity resultCode as error code under the saved
		// payMethodId.
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
			//支付页面返回处理
			String result = data.getExtras().getString("pay_result");
			if ("success".equals(result)) {
				onPaySuccess(payMethodId);
			} else {
				String errorMsg = result + " " + data.getExtras().getString("error_msg");
				String extraMsg = data.getExtras().getString("extra_msg");
				if (StringUtils.hasContent(extraMsg)) {
					errorMsg += ("(" + extraMsg + ")");
				}
				onPayFailed(resultCode + "", payMethodId);
			}
		}
	}

	/**
	 * 启动微信及支付
	 */
	void startWxPay(String orderId, OrderPayParams params) {
		String appId = null;
		String nonceStr = null;
		String packageStr = null;
		String prepayId = null;
		String timeStamp = null;
		String partnerId = null;
		String sign = null;

		// Picks the seven WeChat fields by key from the server params; unknown keys are skipped
		// and a repeated key keeps its last value.
		for (OrderPayParam param : params.getQueryParams()) {
			if ("appid".equals(param.getK())) {
				appId = param.getV();
			} else if ("noncestr".equals(param.getK())) {
				nonceStr = param.getV();
			} else if ("package".equals(param.getK())) {
				packageStr = param.getV();
			} else if ("partnerid".equals(param.getK())) {
				partnerId = param.getV();
			} else if ("prepayid".equals(param.getK())) {
				prepayId = param.getV();
			} else if ("timestamp".equals(param.getK())) {
				timeStamp = param.getV();
			} else if ("sign".equals(param.getK())) {
				sign = param.getV();
			}

		}

		// All seven fields are required; if any is blank the failure is reported and the listener
		// gets code -1 without WeChat being opened.
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(nonceStr) || StringUtils.isBlank(packageStr)
				|| StringUtils.isBlank(sign) || StringUtils.isBlank(partnerId) || StringUtils.isBlank(prepayId)
				|| StringUtils.isBlank(timeStamp)) {
			reportPayResult("102", "-1");
			if (resultListener != null)
				resultListener.onPayFailed("-1", "获取支付参数失败", webCb);

			return;
		}

		// Checked only after the parameters pass, and reported to the listener with code -40102.
		if (!wxApi.isWXAppInstalled()) {
			reportPayResult("102", "-1");
			if (resultListener != null)
				resultListener.onPayFailed("-40102", "请安装微信", webCb);
			return;
		}

		// orderId is put in extData, which WeChat returns with its payment response.
		PayReq payReq = buildPayReq(appId, partnerId, nonceStr, prepayId, packageStr, timeStamp, sign, orderId);
		wxApi.registerApp(appId);
		wxApi.sendReq(payReq);
	}

	private PayReq buildPayReq(final String appId, final String partnerId, final String nonceStr,
			final String prepayId, final String packageStr, final String timeStamp, final String sign,
			final String extraData) {
		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = partnerId;
		request.prepayId = prepayId;
		request.packageValue = packageStr;
		request.nonceStr = nonceStr;
		request.timeStamp = timeStamp;
		request.sign = sign;
		request.extData = extraData;
		return request;
	}

	public boolean isWXAppInstalled() {
		return wxApi.isWXAppInstalled();
	}

	/**
	 * The progress listener is optional; both notify methods do nothing when it is null.
	 */
	final void notifyPayStart() {
		if (progressListener != null)
			progressListener.onPayStart();
	}

	final void notifyPayEnd() {
		if (progressListener != null)
			progressListener.onPayEnd();
	}

	/**
	 * 支付金额信息
	 */
	public interface PayAmountInfo {
		float getPayAmount();

		float getAccountAmount();

		float getAccountRemain();

		float getOrderAmount();

		float getBaseAmount();

		float getTransportFee();

		float getBalancePayDailyRest();
	}

	/**
	 * 支付结果回调
	 */
	public interface PayResultListener {
		void onPaySuccess(String webCb);

		void onPayFailed(String errorCode, String errorMsg, String webCb);

		/**
		 * Called by onPayFailed just before onPayFailed, receiving the raw gateway error code as
		 * its first argument.
		 */
		void onPayFailedFromMethod(String paySign, String payMethodId);
	}


	public interface PayProgressListener {
		void onPayStart();
		void onPayEnd();
	}
	
	public interface PayInfoCallback {
		void onPayInfoLoaded(PayAmountInfo payInfo);
	}
	
	public interface PayItemsListener {
		void onPayItems(List<AppPayItem> appPayItems);
	}

}
