/*
 * Handles the "call" JS API, reading the telephone, a type, an operation type and a job id from
 * positional API params 0 to 3. doJsApi acts only when a telephone is present. With type "job" it
 * first sends the job operation through the model, and JobActionCallback later opens the call
 * dialog when the result code is 0. Any other type opens the call dialog at once. Any throwable
 * raised during dispatch is logged and not rethrown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class CallJsApi extends JsApi {
	static int apiVersion = 1;
	Activity activity;
	WebView webView;

	public CallJsApi(Activity mactivity, WebView mwebView) {
		super("call", apiVersion);
		activity = mactivity;
		webView = mwebView;
	}

	/*
	 * 获取拨打的电话号码
	 */
	public String getTelephone() {
		return getApiParam(0);
	}

	/*
	 * 拨打类型，如 job
	 */
	public String getType() {
		return getApiParam(1);
	}
	
	/*
	 * 职位操作类型
	 */
	public String getOpType() {
		return getApiParam(2);
	}
	
	/*
	 * 职位 id
	 */
	public String getJobId() {
		return getApiParam(3);
	}

	@Override
	public void doJsApi() {
		try {
			String telephoneString = getTelephone();
			Logger.debug("CallJsApi", "DoPhoneJsApi doJsApi  telephone: "+telephoneString);
			if (StringUtils.hasContent(telephoneString)) {
				if("job".equals(getType())){
					// The telephone is kept in the callback so it can be dialled after the server
					// answers; "1" is passed to zhipinOp unchanged.
					ZhiyueApplication.getInstance().getZhiyueModel().zhipinOp(activity, getOpType(), getJobId(), "1",
							new JobActionCallback(this, telephoneString));
				}else{
					callPhone(telephoneString);
				}
			}
		} catch (Throwable throwable) {
			Logger.errorWithThrowable("CallJsApi", "DoPhoneJsApi error ",throwable);
		}

	}

	/**
	 * Also reached from JobActionCallback's response handler; the empty strings fill the dialog's
	 * remaining arguments.
	 */
	final void callPhone(String telephoneString) {
		PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), activity,
				telephoneString, "", "jsapi", "", "", "", "");
	}

}
