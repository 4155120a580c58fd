/*
 * Opens an ad's landing page in a full-screen WebView with JavaScript on, and times how long it
 * stays open. The url-based launcher puts only the url and the TaskAdInfo into the intent, so a
 * stay event is reported only when the starting intent also carried an ad card under
 * AdConstants.AD_CARD.
 */
package com.wellatro.adsdk.core.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellatro.adsdk.admodule.AdConstants;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.gametask.TaskAdInfo;

/**
 * The landing page of an ad in a WebView. When the page came from an ad card, the time spent on
 * it is reported as the "stay" event on leaving.
 */
public class ADPageWebActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TASK_AD_INFO = "task_ad_info";

    private String mUrl;
    private AdvertisementCard mAdCard;
    private long mStartTime;

    /**
     * A context that is not an Activity, such as the application context, cannot start an activity
     * without FLAG_ACTIVITY_NEW_TASK; Android refuses the start otherwise.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, TaskAdInfo taskAdInfo) {
        Intent intent = new Intent(context, ADPageWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TASK_AD_INFO, taskAdInfo);
        startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mAdCard = (AdvertisementCard) getIntent().getSerializableExtra(AdConstants.AD_CARD);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // With no url the page stays blank, but the timer still starts and the stay is still
        // reported.
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
        // elapsedRealtime ignores wall-clock changes; opened at 10000 ms and closed at 25000 ms,
        // the report carries 15000 ms.
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        if (mAdCard != null) {
            AdvertisementUtil.reportLandingPageStayEvent(mAdCard, mUrl, SystemClock.elapsedRealtime() - mStartTime);
        }
        super.onDestroy();
    }
}
