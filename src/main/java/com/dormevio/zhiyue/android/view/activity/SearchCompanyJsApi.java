/*
 * Handles the page's "searchCompany" call by opening CorporateNameSelectActivity for a result. The
 * chosen company name goes back to the page's callback as a quoted JavaScript string literal.
 * onActivityResult recognises its own result by the request code given to the constructor.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateNameSelectActivity;

/**
 * 搜索公司接口 --- 选择公司名称界面
 */
public class SearchCompanyJsApi extends JsApi{
	
	Activity activity;
	WebView webView;
	int selectRequestCode;
	
	static int apiId =0;
	
	public SearchCompanyJsApi(Activity activity,WebView webView,int selectRequestCode) {
		super("searchCompany", apiId);
		this.activity = activity;
		this.webView = webView;
		this.selectRequestCode = selectRequestCode;
	}
	
	@Override
	public void doJsApi() {
		try {
			Logger.debug("SearchCompanyJsApi", "doJsApi");
			CorporateNameSelectActivity.startForResult(activity, selectRequestCode);
		} catch (Exception e) {
			Logger.debugWithThrowable("SearchCompanyJsApi",
					"doJsApi error ", e);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Cancelled results, and results for other request codes, are ignored, and the page
			// gets no callback for them.
			if (requestCode == selectRequestCode && resultCode == Activity.RESULT_OK) {
				String name = data.getStringExtra("result_code_select_item");
				Logger.debug("SearchCompanyJsApi", "onActivityResult  name:"+ name);
				// A missing extra becomes the empty string, which quoteJsString turns into ''.
				if(name == null ){
					name = "";
				}
				callBackToJs(webView, quoteJsString(name));
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("SearchCompanyJsApi",
					"onActivityResult error ", e);
		}
	}

	private static String quoteJsString(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 2);
		sb.append('\'');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		sb.append('\'');
		return sb.toString();
	}

}
