/*
 * Hosts a web page in a WebView under a header bar with a back button, an optional title, colors
 * and an optional right-hand icon. Callers use openUrl, openUrlWithFlag or startPage, which pack
 * everything into Intent extras through createIntent; the openUrl variants first pull header
 * colors out of the url's toolbar query parameter. onCreate stores the url before the base class
 * sets up, then initView styles the header from the extras and initWebView configures and loads
 * the page. Back navigation, from the header button or the device key, walks the page history
 * before closing the screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单的内置浏览器界面，顶部标题栏带返回按钮
 */
@NBSInstrumented()
public class SimpleBorwser extends BrowserBase {

	private View leftButton;
	private TextView titleView;
	private RelativeLayout headerLayout;
	/**
	 * Icon resource from the resid extra; 0 when absent, which keeps the right icon hidden.
	 */
	private int resId;
	private ZhiyueApplication app;
	/**
	 * True only when launched with Open_FileAccess set, which openUrlWithFlag can request;
	 * initWebView reads it to widen file-URL access.
	 */
	private boolean openFileAccess;
	/**
	 * Launching intent, cached in onCreate before initView and initWebView read their extras from
	 * it.
	 */
	private Intent intent;

	/**
	 * These readers use the same keys createIntent writes; the string readers return null when a
	 * key is missing.
	 */
	public static String getUrl(Intent starter) {
		return starter.getStringExtra("url");
	}

	public static String getTitle(Intent starter) {
		return starter.getStringExtra("title");
	}

	public static String getTextColor(Intent starter) {
		return starter.getStringExtra("textColor");
	}

	public static String getBgColor(Intent starter) {
		return starter.getStringExtra("bgColor");
	}

	public static String getImgUrl(Intent starter) {
		return starter.getStringExtra("img_url");
	}

	/**
	 * Defaults to false when the extra is absent.
	 */
	public static boolean isOpenFileAccess(Intent starter) {
		return starter.getBooleanExtra("Open_FileAccess", false);
	}

	/**
	 * Color strings are stored without the leading #, which initView adds before parsing. resid is
	 * written only when positive and img_url only when non-empty, so readers fall back to 0 or
	 * null.
	 */
	public static Intent createIntent(Context context, String title, String url, int resId, String imgUrl, String bgColor, String textColor, boolean openFileAccess) {
		Intent intent = new Intent(context, SimpleBorwser.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("bgColor", bgColor);
		intent.putExtra("textColor", textColor);
		if(resId>0) {
			intent.putExtra("resid", resId);
		}
		if (!TextUtils.isEmpty(imgUrl)) {
			intent.putExtra("img_url", imgUrl);
		}
		intent.putExtra("Open_FileAccess", openFileAccess);
		return intent;
	}

	public static void openUrl(Context context, String title, String url) {
		Logger.debug("SimpleBorwser", "到这个页面展示的url=" + url);
		List<String> colors = parseToolbarColors(url);
		// A url without a usable toolbar spec leaves both colors empty, which initView treats as
		// defaults. A spec with one usable part, such as toolbar=437AFF_, splits to a single
		// element, so the size check gives an empty text color instead of reading a second entry.
		context.startActivity(createIntent(context, title, url, 0, null, colors == null ? "" : colors.get(0), colors == null || colors.size() < 2 ? "" : colors.get(1), false));
	}
	/**
	 * Same as openUrl, but the file-access flag is passed through to the intent.
	 */
	public static void openUrlWithFlag(Context context, String title, String url, boolean openFileAccess) {
		Logger.debug("SimpleBorwser", "到这个页面展示的url=" + url);
		List<String> colors = parseToolbarColors(url);
		context.startActivity(createIntent(context, title, url, 0, null, colors==null?"":colors.get(0), colors==null||colors.size()<2?"":colors.get(1), openFileAccess));
	}

	/**
	 * Takes an explicit icon and image url but no colors, so the header keeps its default colors.
	 */
	public static void startPage(Context context, String title, String url, int resId, String imgUrl) {
		context.startActivity(createIntent(context, title, url, resId, imgUrl, "", "", false));
	}

	/**
	 * Only replaces the header text when the new title has content; an empty or null title leaves
	 * the current text in place.
	 */
	@Override
	protected void setHeaderTitle(String title) {
		TextView t = ((TextView) findViewById(R.id.header_title));
		if (t == null) {
			return;
		}

		if (StringUtils.hasContent(title)) {
			t.setText(title);
			t.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Whether the icon shows depends on the resId field set by initView, while the image drawn
	 * comes from the argument; a shown icon gets a SimpleBrowserShareClickListener as its click
	 * handler.
	 */
	@Override
	protected void setRightIcon(int resId) {
		super.setRightIcon(resId);
		
		if(this.resId > 0){
			ImageView iv = (ImageView) findViewById(R.id.header_iv_right);
			iv.setVisibility(View.VISIBLE);
			iv.setImageResource(resId);
			iv.setOnClickListener(new SimpleBrowserShareClickListener(this));
		}
	}

	@Override
	View getRightTextView() {
		return ((TextView) findViewById(R.id.header_tv_right));
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		// Forwarding resume and pause lets the WebView resume and pause its own work together with
		// the screen.
		if (webView != null) {
			webView.onResume();
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		intent = getIntent();
		// Set before super.onCreate so pageUrl already holds the url while the base class's
		// onCreate runs.
		pageUrl = getUrl(intent);
		super.onCreate(savedInstanceState);

		app = (ZhiyueApplication) getApplication();

		// initView must run first because it sets openFileAccess, which initWebView reads.
		initView();
		initWebView();
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	/**
	 * 初始化页面显示
	 */
	private void initView(){
		leftButton = findViewById(R.id.btn_header_left);
		titleView = ((TextView) findViewById(R.id.header_title));
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		leftButton.setOnClickListener(new SimpleBrowserBackClickListener(this));

		String title = getTitle(intent);
		if (StringUtils.hasContent(title)) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setText("");
			// INVISIBLE rather than GONE keeps the header layout the same with or without a title.
			titleView.setVisibility(View.INVISIBLE);
		}

		String textColor = getTextColor(intent);
		// Color.parseColor throws IllegalArgumentException for text it cannot read, so an
		// unreadable value falls back to the same default as no value; a value like 437AFF becomes
		// #437AFF.
		if (StringUtils.hasContent(textColor)) {
			try {
				titleView.setTextColor(Color.parseColor("#" + getTextColor(intent)));
			} catch (IllegalArgumentException e) {
				titleView.setTextColor(Color.parseColor("#ff434343"));
			}
		} else { //默认值
			titleView.setTextColor(Color.parseColor("#ff434343"));
		}

		String bgColor = getBgColor(intent);
		// Same scheme for the header background, with white as both default and fallback.
		if (StringUtils.hasContent(bgColor)) {
			try {
				headerLayout.setBackgroundColor(Color.parseColor("#" + getBgColor(intent)));
			} catch (IllegalArgumentException e) {
				headerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		} else { //默认值
			headerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// 0 when the resid extra is absent, since createIntent writes it only for positive ids.
		resId = getIntent().getIntExtra("resid", 0);

		openFileAccess = isOpenFileAccess(getIntent());

		// Called last because setRightIcon checks the resId field just assigned.
		setRightIcon(resId);
	}

	// 点击左上角返回按钮
	@Override
	public void btnActionHeaderLeft(View v) {
		// Walks back through the page history first and closes the screen only when none is left.
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
	}
	
	// 点击手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	// Only the down event of the back key is consumed; every other key and action goes to
	    	// the default handling.
	    	if (event.getAction() == KeyEvent.ACTION_DOWN) {
	    		if(keyCode == KeyEvent.KEYCODE_BACK) {
	    			if (webView.canGoBack()) 
	    				webView.goBack();
	    			else
	    				finish();
	    			
	    			return true;
	    		}
	    	}

	        return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化网络视图
	 */
	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		Logger.debug("FrameActivity",
				"WebSettings.LayoutAlgorithm.SINGLE_COLUMN == false");

		// The CookieSyncManager instance is created before CookieManager is used, and cookies are
		// accepted so loaded pages can set them.
		CookieSyncManager.createInstance(getActivity());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		webView.setWebViewClient(new FrameWebViewClient(this));

		// File-URL access is widened only when the caller asked for it through openFileAccess;
		// otherwise the WebView defaults stay.
		if (openFileAccess) {
			settings.setAllowUniversalAccessFromFileURLs(true);
			settings.setAllowFileAccess(true);
			settings.setAllowFileAccessFromFileURLs(true);
		}

		String url = getUrl(intent);

		if (StringUtils.hasContent(url) && !url.startsWith("http"))
			url = "http://" + url;


		// App urls are loaded with the auth handler's headers; every other url gets an empty
		// header map.
		webView.loadUrl(url, ApiUrls.isAppUrl(url) ? app.getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
		// 链接带 close=1 时关闭上一个页面
		closePreviousPage(url);
	}


	/**
	 * Reads the close query parameter of the loaded url; when it is exactly 1, finishes the
	 * activity ActivityStack reports on top unless it is a FixNavActivity. Any exception, such as
	 * from parsing the url, is logged and ignored so page loading goes on.
	 */
	private void closePreviousPage(String url) {
		try {
			String close = Uri.parse(url).getQueryParameter("close");
			Logger.debug("FrameActivity", "closePreviousPage  close : " + close);
			if ("1".equals(close)) {
				Activity activity = ActivityStack.getInstance().getTopActivity();
				// FixNavActivity 不用 finish
				if (!(activity instanceof FixNavActivity)) {					
					activity.finish();
				}
			}
        } catch (Exception e) {
			Logger.errorWithThrowable("FrameActivity", "closePreviousPage error ", e);
        }
	}

	@Override
	public void initStatusBar() {
		// Only on devices that support dark status bar text; there the bar turns white with dark
		// text.
		if (!ImmersionBar.isSupportStatusBarDarkFont()){
			return;
		}
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(0).init();
	}

	/**
	 * Returns the toolbar parameter's parts split on _, in order: element 0 is the header
	 * background and element 1 the title color, both without #. Returns null when the url has no
	 * ?, no toolbar value, a value without _, or when anything throws, including a null url.
	 */
	private static List<String> parseToolbarColors(String url){
		try {
			if(url.contains("?")){
                 Map<String, String> data = new HashMap<>();
                 List<String> colors = new ArrayList<>();
                String query = url.substring(url.indexOf("?") + 1);
				// A query with several parameters is split on &; a single parameter is handled in
				// the else branch below.
				boolean b = query.contains("&");
				if(b){ //str =  "conf_title=编辑推荐&toolbar=437AFF_FFFFFF&showahead_bar=1"
					String[] datas = query.split("&");
					if(datas != null){
						for(String s : datas){
							// Limit 2 splits only at the first =, so a value that itself contains
							// = stays whole; pieces without = are skipped, and a repeated key
							// keeps its last value.
							String[] d = s.split("=", 2);
							if(d!= null && d.length >= 2) data.put(d[0], d[1]);
						}
						String toolbar = data.get("toolbar");
						if (!TextUtils.isEmpty(toolbar) && toolbar.contains("_")){
							// For ?a=1&toolbar=000000_FFFFFF this yields [000000, FFFFFF]; with a
							// third part such as _123456 the extra element is added but callers
							// read only the first two.
							String[] c = toolbar.split("_");
							if(c != null){
								for (String s : c) {
									Logger.debug("SimpleBorwser", "colors c : " + s);
									colors.add(s); //颜色值不带#前缀
								}
								Logger.debug("SimpleBorwser", "colors color.size : " + colors.size());
								return colors;
							}
						}
					}

				}else if(query.contains("=")){
					// Single-parameter query: the one key=value pair is parsed the same way as
					// above.
					String[] d = query.split("=", 2);
					if(d!= null && d.length >= 2)  data.put(d[0], d[1]);
					String toolbar = data.get("toolbar");
					if (!TextUtils.isEmpty(toolbar) && toolbar.contains("_")){
						String[] c = toolbar.split("_");
						if(c != null){
							for (String s : c) {
								Logger.debug("SimpleBorwser", "colors c : " + s);
								colors.add(s); //颜色值不带#前缀
							}
							Logger.debug("SimpleBorwser", "colors color.size : " + colors.size());
							return colors;
						}
					}
				}
			}else{
				return null;
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("FrameActivity", "getColors error ", e);
		}
		return null;
	}

	@Override
	int getLayoutResID() {
		return R.layout.simple_browser;
	}

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
