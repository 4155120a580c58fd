/*
 * Shows a web page or an HTML string in a transparent full-screen WebView laid over the current
 * screen. start and startWithHtml do nothing unless the user setting allows full-screen web;
 * otherwise they pass the content as a "url" or "html" extra with a fade transition. onCreate
 * finishes at once when both extras are empty, prefers a URL over HTML, and schedules a
 * FinishTimerTask five seconds later. onDestroy detaches and destroys the WebView, releases the
 * helper and cancels the timer.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.Timer;

@NBSInstrumented
public class FullscreenWebviewActivity extends ZhiyueSlideActivity {

    private JsWebView webView;
    private WebViewHelper webViewHelper;
    /**
     * Created in onCreate and cancelled in onDestroy, so the scheduled task cannot run after the
     * activity is gone.
     */
    Timer timer;
    public ImmersionBar immersionBar;

    /**
     * Returns without launching when the setting is off. The fade transition is applied only when
     * context is an Activity, since only an Activity has a pending transition to override.
     */
    public static void start(Context context, String url) {
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        boolean enable = application.getUserSettings().isFullscreenWebEnabled();
        if (!enable) return;

        Intent in = new Intent(context, FullscreenWebviewActivity.class);
        in.putExtra("url", url);
        context.startActivity(in);

        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same gate and transition as start, but passes raw HTML under the "html" extra.
     */
    public static void startWithHtml(Context context, String html) {
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        boolean enable = application.getUserSettings().isFullscreenWebEnabled();
        if (!enable) return;

        Intent in = new Intent(context, FullscreenWebviewActivity.class);
        in.putExtra("html", html);
        context.startActivity(in);

        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen_webview);

        String url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("html");

        // With neither extra there is nothing to show, so the activity finishes; the creation
        // trace is still closed before returning.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        webView = (JsWebView) findViewById(R.id.jwv_drpt);
        webViewHelper = webView.getWebViewHelper();

        // Sets up the legacy cookie sync manager and turns on cookie acceptance before any page
        // loads.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);

        // Both the background colour and its drawable's alpha are cleared, so the screen
        // underneath shows through transparent parts of the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        webView.setWebViewClient(new FullscreenWebViewClient(FullscreenWebviewActivity.this));

        // A URL wins when both extras are set. Auth headers go only to URLs that ApiUrls.isAppUrl
        // accepts; any other URL gets an empty header map.
        if (StringUtils.hasContent(url)) {
            Logger.debug("ZhiyueActivity","FullscreenWebviewActivity  loadUrl url:  " + url);
            webView.loadUrl(url, ApiUrls.isAppUrl(url) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
        } else {
            Logger.debug("ZhiyueActivity","FullscreenWebviewActivity loadDataWithBaseURL  html");
            // The API domain is the base URL, so relative links in the HTML resolve against it, and the page's
            // address, so its /jsapi/ links run as those of the app's own pages.
            webView.loadDataWithBaseURL(ApiUrls.domain(), html, "text/html", "UTF-8", ApiUrls.domain());
        }

        timer = new Timer();
        // Runs FinishTimerTask once, 5000 ms after creation, on the Timer's own background thread.
        timer.schedule(new FinishTimerTask(this), 5000);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Enables ImmersionBar's keyboard handling so the layout adjusts when the soft keyboard opens;
     * the bar is destroyed in onDestroy.
     */
    @Override
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true);
        immersionBar.init();


    }


    @Override
    public void onBackPressed() {
        // Hides the WebView before the back navigation finishes the activity.
        webView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Passing 0, 0 turns off the exit animation on every finish, including the early finish in
        // onCreate.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 100 through 500 go to the WebView helper: 200 is forwarded, 50 is
        // not. The helper is null when onCreate finished early.
        if (requestCode >= 100 && requestCode <= 500 && webViewHelper != null) {
            webViewHelper.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    @Override
    protected void onDestroy() {

        try {
            if (immersionBar != null) {
                immersionBar.destroy();
            }

            if (webView != null) {
                // The WebView is removed from its parent and stripped of child views before
                // stopLoading and destroy, then the field is cleared so later code sees null.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.getSettings().setBuiltInZoomControls(true);
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }

            if (webViewHelper != null) {
                webViewHelper.onDestroy();
            }

            // All cleanup sits in one try block, so an exception is logged and super.onDestroy
            // below still runs; the model's pop-showing flag is reset to false here.
            onDestroyCleanup();
            ZhiyueApplication.getInstance().getZhiyueModel().setPopShowing(false);

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhiyueActivity", "onDestroy error ", e);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        // The helper exists only when onCreate got past the early finish; either way the resume
        // trace is closed.
        if (webViewHelper != null) {
            webViewHelper.onResume();
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Empty; called from onDestroy.
     */
    private void onDestroyCleanup() {
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    ////////////////////////// Activity 收到的事件 /////////////////////////////

    @Override
    protected void onRestart() {
        // These hooks bracket each superclass call with NetworkBench instrumentation or
        // state-monitor reports.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
