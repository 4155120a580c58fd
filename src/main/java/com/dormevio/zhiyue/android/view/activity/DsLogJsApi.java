/*
 * Forwards a page-supplied event value to a newly created EventReporter for logging. The value is
 * the first path parameter, read once for the debug log and again for the report.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.EventReporter;

public class DsLogJsApi extends BaseJsApi {
    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 1;

    Activity activity;

    WebView webView;

    public DsLogJsApi(Activity activity, WebView webView) {
        super("dsLog", minParamCount);
        this.activity = activity;
        this.webView = webView;
    }

    public String getM() {
        // The value is the first path parameter.
        return getApiParamPath(0);
    }


    @Override
    public void doJsApi() {
        Logger.debug("DsLogJsApi", "getM()=" + getM());
        // A new reporter is created for every call rather than shared.
        EventReporter eventReporter = new EventReporter();
        eventReporter.logEvent(getM());
    }
}
