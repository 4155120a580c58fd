/*
 * Runs a simple in-app browser screen. initialize resolves pageUrl from the ClipMeta, reads layout
 * flags from its query string, binds header, footer and WebView, installs FileChooserChromeClient
 * and SimpleBrowserWebViewClient, then loads the page. Those clients write progress, titles,
 * currentUrl and the two file-chooser callbacks back into this controller's fields.
 * onActivityResult later answers the stored callback or forwards other request codes to the
 * WebView's helper. parseViewParams must run before initView, because header visibility depends on
 * viewMode.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThemeUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

public class SimpleBrowserController extends ActivityController {
	private View headerView;
	/**
	 * Taken from the first character of a two-character view parameter; 1 or 2 hides the header.
	 */
	private int viewMode = 0;
	/**
	 * Taken from the second character of the same parameter; it stays "p" when the parameter is
	 * absent.
	 */
	private String viewFlag = "p";
	protected ProgressBar progressBar;
	protected JsWebView webView;
	private View headerLeftButton;
	private TextView headerTitleView;
	private boolean initialized;
	private WebViewHelper webPageController;

	public String pageUrl;
	public String currentUrl;
	ClipMeta clipMeta;
	private ZhiyueModel zhiyueModel;
	/**
	 * Uri-array callback stored by onShowFileChooser and answered on request 601.
	 */
	public ValueCallback<Uri[]> uploadMessage;
	/**
	 * Single-Uri callback stored by openFileChooser and answered on request 600.
	 */
	ValueCallback<Uri> fileCallback;

	public SimpleBrowserController(Activity activity, View root,
			ClipMeta clipMeta, ImmersionBar immersionBar, boolean immersionBarEnable) {
		super(activity, root);
		this.clipMeta = clipMeta;
	}

	@Override
	public boolean initialize(Bundle bundle, Object extra) {
		super.initialize(bundle, extra);

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

		// Without clipMeta, pageUrl stays null and parseViewParams returns early.
		if(clipMeta != null){
			if (StringUtils.hasContent(clipMeta.getUrl())) {
				pageUrl = clipMeta.getUrl();
			} else {
				pageUrl = ApiUrls.extPageUrl(clipMeta.getId());
			}
		}
		parseViewParams();

		initView();

		setupWebView();
		loadPage();

		initialized = true;
		return true;
	}

	private void initView() {
		headerView = findViewById(R.id.header);
		if (viewMode == 1
				|| viewMode == 2) {
			headerView.setVisibility(View.GONE);
		}
		// The page clients are not installed yet, so unless currentUrl was set from outside it is
		// empty here and setupFooter hides the footer.
		setupFooter();
		webView = (JsWebView) findViewById(R.id.inter_web);
		webPageController = webView.getWebViewHelper();
		progressBar = (ProgressBar) findViewById(R.id.header_progress);
		progressBar.setVisibility(View.VISIBLE);
		webPageController.handleView(getHeaderRightView());

		headerLeftButton = findViewById(R.id.btn_header_left);
		headerTitleView = (TextView) findViewById(R.id.header_title);
		headerLeftButton.setOnClickListener(new HeaderBackClickListener(this));
		headerTitleView.setText("");
		headerTitleView.setVisibility(View.INVISIBLE);
	}

	public void btnActionHeaderLeft(View paramView) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	private void setupWebView() {
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		Logger.debug("SimpleBorwserController",
				"WebSettings.LayoutAlgorithm.SINGLE_COLUMN == false");
		// The cookie sync manager instance is created before cookie acceptance is switched on for
		// all pages in this WebView.
		CookieSyncManager.createInstance(getActivity());
		CookieManager.getInstance().setAcceptCookie(true);
		webView.setWebChromeClient(new FileChooserChromeClient(this, "adu",
				cn.pedant.SafeWebViewBridge.HostJsScope.class));
		webView.setWebViewClient(new SimpleBrowserWebViewClient(this));
	}

	private void loadPage() {
		Logger.debug("SimpleBorwserController", "loadWeb gotoUrl:" + pageUrl);
		if (StringUtils.hasContent(pageUrl)
				&& (!pageUrl.startsWith("http"))) {
			pageUrl = "http://" + pageUrl;
		}
		// App URLs carry the auth handler's headers; any other URL loads with an empty header map.
		webView.loadUrl(pageUrl, ApiUrls.isAppUrl(pageUrl) ? zhiyueApp.getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());

		closeIfRequested(pageUrl);
	}

	/**
	 * When the URL has close=1, finishes the previous activity on the stack unless it is a
	 * FixNavActivity; close=0 or no parameter does nothing. Parsing and lookup errors are logged
	 * and not thrown.
	 */
	private void closeIfRequested(String url) {
		try {
			String closeFlag = Uri.parse(url).getQueryParameter("close");
			Logger.debug("SimpleBorwserController", "closePreviousPage  close : " + closeFlag);
			if ("1".equals(closeFlag)) {
				Activity lastActivity = ActivityStack.getInstance().getPreviousActivity();
				if (!(lastActivity instanceof FixNavActivity)) {
					lastActivity.finish();
				}
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("SimpleBorwserController", "closePreviousPage error ", e);
		}
	}

	/**
	 * Looks up header_title each time; an empty title is ignored, so a title once shown is never
	 * cleared here.
	 */
	void setHeaderTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.header_title);
		if (titleView != null && StringUtils.hasContent(title)) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	View getHeaderRightView() {
		return (TextView) findViewById(R.id.header_tv_right);
	}

	/**
	 * Shows the footer only when currentUrl has a non-blank browserfooter query parameter, giving
	 * each of the four buttons a themed icon and its click handler; otherwise it hides the footer.
	 */
	private void setupFooter() {
		try {
			View footer = findViewById(R.id.footer);
			if (TextUtils.isEmpty(currentUrl)) {
				if (footer != null) {
					footer.setVisibility(View.GONE);
				}
				return;
			}
			Uri url = Uri.parse(currentUrl);
			if (StringUtils.isBlank(url.getQueryParameter("browserfooter"))) {
				if (footer != null) {
					footer.setVisibility(View.GONE);
				}
				return;
			} else {
				// setup button listeners
				ImageButton btnRefresh = (ImageButton) findViewById(R.id.btn_footer_0);
				btnRefresh
						.setImageResource(ThemeUtils.resolveThemeRes(activity,
								R.drawable.ico_browser_refresh));
				findViewById(R.id.btn_footer_0).setOnClickListener(
						new ReloadClickListener(this));

				ImageButton btnBack = (ImageButton) findViewById(R.id.btn_footer_1);
				btnBack.setImageResource(ThemeUtils.resolveThemeRes(activity,
						R.drawable.ico_browser_back));
				findViewById(R.id.btn_footer_1).setOnClickListener(
						new GoBackClickListener(this));

				ImageButton btnForward = (ImageButton) findViewById(R.id.btn_footer_2);
				btnForward.setImageResource(ThemeUtils.resolveThemeRes(
						activity, R.drawable.ico_browser_forward));
				findViewById(R.id.btn_footer_2).setOnClickListener(
						new GoForwardClickListener(this));

				ImageButton btnBrowser = (ImageButton) findViewById(R.id.btn_footer_3);

				btnBrowser.setImageResource(ThemeUtils.resolveThemeRes(
						activity, R.drawable.ico_browser_openurl));
				findViewById(R.id.btn_footer_3).setOnClickListener(
						new OpenInBrowserClickListener(this));
				if (footer != null) {
					footer.setVisibility(View.VISIBLE);
				}
			}
		} catch (UnsupportedOperationException e) {
			Logger.error("SimpleBorwserController",
					"ERROR:This isn't a hierarchical URI.");
		}

	}

	/**
	 * Asks for openable content of any MIME type through a system chooser; the result returns to
	 * onActivityResult with request code 600.
	 */
	final void startFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		activity.startActivityForResult(
				Intent.createChooser(intent, "File Browser"),
				600);
	}

	private void parseViewParams() {
		try {
			if (TextUtils.isEmpty(pageUrl)) {
				return;
			}
			Uri uri = Uri.parse(pageUrl);

			String viewParam = uri.getQueryParameter("view");

			// Example: view=1P is lowercased to "1p", giving viewMode 1 and viewFlag "p", so the
			// header is hidden. For "xq", viewFlag becomes "q" before parseInt throws, the error
			// is logged and viewMode stays 0. Values of any other length keep the defaults.
			if (!TextUtils.isEmpty(viewParam)) {
				if (viewParam.length() == 2) {
					String _viewParam = viewParam.toLowerCase();
					String _viewMode = _viewParam.substring(0, 1);
					viewFlag = _viewParam.substring(1, 2);
					viewMode = Integer.parseInt(_viewMode);
				} else if (viewParam.equals("nonav")) {
				}
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("SimpleBorwserController",
					"initViewParam error ", e);
		}
	}

	/**
	 * Swipe-back is enabled only after initialize has finished.
	 */
	@Override
	public boolean isSwipeBackEnabled() {
		return initialized;
	}

	@Override
	public void onUserChanged(Object to, boolean isLogin) {
		// A login change is handled by calling the helper's onResume, when the helper exists.
		if (webPageController != null) {
			webPageController.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void finish() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 100 to 500 and 10100 to 10107 go to the helper when it exists; 600 and 601
		// are answered here.
		if (requestCode >= 100
				&& requestCode <= 500
				&& webPageController != null) {
			webPageController.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 600) {
			// A cancel or missing data delivers null, so the page's file input is still answered.
			if (fileCallback == null)
				return;
			// A cancel or missing data delivers null, so the page's file input is still answered.
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data
					.getData();
			fileCallback.onReceiveValue(result);
			fileCallback = null;
		} else if (requestCode == 601) {
			// The array callback and FileChooserParams.parseResult exist from API 21 on; below
			// that version no uploadMessage is stored, and the result is dropped.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (uploadMessage == null) {
					return;
				}

				uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams
						.parseResult(resultCode, data));
				uploadMessage = null;
			}
		} else if (requestCode >= 10100
				&& requestCode <= 10107
				&& webPageController != null) {
			webPageController.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		// Releases the JsWebView that initView bound.
		this.webView.release();
	}

}
