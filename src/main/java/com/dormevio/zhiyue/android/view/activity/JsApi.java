/*
 * Parses and serves a single call from a web page. initParams stores the URL-decoded path segments
 * after the api name and the raw query part. Subclasses read them through getApiParam,
 * getApiParamPath and getOtherApiParams inside doJsApi, and answer by loading javascript: URLs
 * into the WebView. The path getters return empty values until initParams has succeeded.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Base for commands a web page sends to native code. Holds the decoded path parameters and the
 * query string of a single call, whose keys and values are decoded when it is parsed.
 */
public abstract class JsApi {
    private static String nullText = "null";
    String[] apiParams;
    String apiName;
    int paramCount;
    /**
     * The minimum number of segments after the api name that initParams demands.
     */
    int paramOffset;
    /**
     * Raw query part of the call; getOtherApiParams trims it to the text after the first "?" and
     * stores that back.
     */
    String otherParams;
    boolean inited = false;

    public JsApi(String apiName, int paramOffset) {
        this.apiName = apiName;
        this.paramOffset = paramOffset;
    }

    public boolean initParams(String[] segments, String otherParams) {
        if (segments == null) {
            return false;
        }
        // For example with offset 1, ["jobCategory"] is rejected and ["jobCategory", "1"] is
        // accepted.
        if (segments.length < this.paramOffset + 1) {
            return false;
        }
        this.otherParams = otherParams;
        // Segment 0 is the api name and is skipped, so apiParams[i] holds segment i + 1.
        this.paramCount = segments.length - 1;
        this.apiParams = new String[this.paramCount];
        for (int i = 0; i < this.paramCount; i++) {
            Logger.debug("JsApi:urlParams[" + (i + 1) + "]-->", segments[i + 1]);
            // The one-argument URLDecoder.decode uses the platform default charset; "%20" and "+"
            // both become a space.
            this.apiParams[i] = URLDecoder.decode(segments[i + 1]);
            Logger.debug("JsApi:apiParams[" + i + "]-->", this.apiParams[i]);
        }
        this.inited = true;
        return true;
    }

    public boolean isInited() {
        return this.inited;
    }

    public String getApiName() {
        return this.apiName;
    }

    public int getParamCount() {
        return this.paramCount;
    }

    public String getApiParam(int index) {
        if (this.apiParams == null) {
            return "";
        }
        if (index < 0 || index >= this.apiParams.length) {
            return "";
        }
        // Out-of-range indexes, a call before initParams and blank values all give "", never null.
        return StringUtils.isBlank(this.apiParams[index]) ? "" : this.apiParams[index];
    }

    public String getApiParamPath(int index) {
        String str = "";
        try {
            if (this.apiParams == null) {
                return str;
            }
            if (index < 0 || index >= this.apiParams.length) {
                return str;
            }
            if (StringUtils.isBlank(this.apiParams[index])) {
                return str;
            }
            String path = this.apiParams[index];
            // Only the part before the first "?" is kept, so "1?x=2" gives "1".
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
            return path;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "getApiParamNoOtherApiParam  error ", e);
            return str;
        }
    }

    public HashMap<String, String> getOtherApiParams() {
        try {
            HashMap<String, String> params = new HashMap<>();
            if (this.otherParams == null) {
                Logger.debug("JsApi", "getOtherApiParam otherParams == null");
                // A missing query part gives null rather than an empty map.
                return null;
            }
            Logger.debug("JsApi", "getOtherApiParam par : " + this.otherParams);
            if (this.otherParams.contains("?")) {
                // Stored back, so later calls start from this reduced string.
                this.otherParams = this.otherParams.substring(this.otherParams.indexOf("?") + 1);
            }
            Logger.debug("JsApi", "getOtherApiParam par2 : " + this.otherParams);
            String[] split;
            String pair;
            String[] keyValue;
            if (this.otherParams.contains("&")) {
                split = this.otherParams.split("&");
                if (split != null) {
                    int length = split.length;
                    int i = 0;
                    while (i < length) {
                        pair = split[i];
                        Logger.debug("JsApi", "getOtherApiParam s : " + pair);
                        // The limit of 2 keeps later "=" in the value, so "x=a=b" maps x to "a=b".
                        // A pair with no "=" throws, and the catch makes the whole call return
                        // null.
                        keyValue = pair.split("=", 2);
                        // Duplicate keys keep the last value.
                        params.put(URLDecoder.decode(keyValue[0]), URLDecoder.decode(keyValue[1]));
                        i++;
                    }
                }
            } else {
                // A single pair such as "callback=cb" is parsed directly; an empty string has no
                // "=" and likewise ends in null.
                split = this.otherParams.split("=", 2);
                params.put(URLDecoder.decode(split[0]), URLDecoder.decode(split[1]));
            }
            Logger.debug("JsApi", "getOtherApiParam data : " + params);
            return params;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "getOtherApiParam error ", e);
            return null;
        }
    }

    public void callBackToJs(WebView webView, String result) {
        try {
            HashMap<String, String> otherApiParams = getOtherApiParams();
            if (otherApiParams != null) {
                if (webView != null) {
                    // The query string is parsed again on every call.
                    String callback = otherApiParams.get("callback");
                    if (StringUtils.isBlank(callback)) {
                        Logger.error("JsApi", "callBackToJs  callBack is null");
                        return;
                    }
                    callback = callback.trim();
                    // Only dotted identifiers such as "window.app.onDone" pass, so parentheses,
                    // quotes or spaces in the name reject the call.
                    if (!callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                        Logger.error("JsApi", "callBackToJs  callBack is not a function name");
                        return;
                    }
                    Logger.debug("JsApi", "callBackToJs javascript:" + callback + "(" + result + ")");
                    // result is inserted unquoted, so it must already be a JS expression such as
                    // JSON.
                    webView.loadUrl("javascript:" + callback + "(" + result + ")");
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "callBackToJs error ", e);
        }
    }

    public void checkAndLogTrace() {
        try {
            HashMap<String, String> otherApiParams = getOtherApiParams();
            if (otherApiParams != null) {
                String trace = otherApiParams.get("trace");
                // A blank or missing trace is only logged as an error, and nothing is reported.
                if (StringUtils.isBlank(trace)) {
                    Logger.error("JsApi", "trace is null");
                } else {
                    new EventReporter().logEvent(trace);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "checkAndLogTrace error ", e);
        }
    }

    /**
     * Calls fnName(value) in the page. A null value, or a name that fails the same identifier
     * check as callBackToJs, only logs an error.
     */
    protected void executeToJs(WebView webView, String fnName, String value) {
        try {
            if (StringUtils.isBlank(fnName)) {
                Logger.error("JsApi", "executeToJs  fnName is null");
            } else if (value == null) {
                Logger.error("JsApi", "executeToJs  val is null");
            } else if (!fnName.trim().matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                Logger.error("JsApi", "executeToJs  fnName is not a function name");
            } else {
                Logger.debug("JsApi", "executeToJs javascript:" + fnName + "(" + value + ")");
                webView.loadUrl("javascript:" + fnName + "(" + value + ")");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "executeToJs error ", e);
        }
    }

    /**
     * Runs the script as given, with no name check; a null webView throws and the catch logs it.
     */
    protected void executeFnToJs(WebView webView, String script) {
        try {
            if (StringUtils.isBlank(script)) {
                Logger.error("JsApi", "executeToJs  fnName is null");
                return;
            }
            Logger.debug("JsApi", "executeToJs javascript:" + script);
            webView.loadUrl("javascript:" + script);
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "executeToJs error ", e);
        }
    }

    /**
     * Does the command's work, reading the parameters parsed by initParams and, if needed,
     * answering the page.
     */
    public abstract void doJsApi();

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    /**
     * Defaults to false for every api that does not override it.
     */
    public boolean needLoginIn() {
        return false;
    }

    /**
     * No-op by default; JobCategoryJsApi overrides it to deliver its picker result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
