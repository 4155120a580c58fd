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
     * The minimum number of parameters required after the api name.
     */
    int paramOffset;
    String otherParams;
    boolean inited = false;

    public JsApi(String str, int i) {
        this.apiName = str;
        this.paramOffset = i;
    }

    public boolean initParams(String[] strArr, String str) {
        if (strArr == null) {
            return false;
        }
        // Requires at least paramOffset + 1 segments. For example, offset 1 rejects
        // ["jobCategory"] but accepts ["jobCategory", "1"].
        if (strArr.length < this.paramOffset + 1) {
            return false;
        }
        this.otherParams = str;
        // Element 0 is skipped, so apiParams[0] holds the second segment. paramCount counts every
        // extra segment, not just the required ones. The one-argument URLDecoder decodes with the
        // platform default charset.
        this.paramCount = strArr.length - 1;
        this.apiParams = new String[this.paramCount];
        for (int i = 0; i < this.paramCount; i++) {
            Logger.debug("JsApi:urlParams[" + (i + 1) + "]-->", strArr[i + 1]);
            this.apiParams[i] = URLDecoder.decode(strArr[i + 1]);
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

    /**
     * Never returns null. An index that is out of range, or a value that is missing or blank,
     * gives "".
     */
    public String getApiParam(int i) {
        if (this.apiParams == null) {
            return "";
        }
        if (i < 0 || i >= this.apiParams.length) {
            return "";
        }
        return StringUtils.isBlank(this.apiParams[i]) ? "" : this.apiParams[i];
    }

    public String getApiParamPath(int i) {
        String str = "";
        try {
            if (this.apiParams == null) {
                return str;
            }
            if (i < 0 || i >= this.apiParams.length) {
                return str;
            }
            if (StringUtils.isBlank(this.apiParams[i])) {
                return str;
            }
            String str2 = this.apiParams[i];
            if (str2.contains("?")) {
                str2 = str2.substring(0, str2.indexOf("?"));
            }
            return str2;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "getApiParamNoOtherApiParam  error ", e);
            return str;
        }
    }

    /**
     * Returns null when there is no query string or it cannot be parsed. For example,
     * "callback=f&trace=t" yields {callback=f, trace=t}.
     */
    public HashMap<String, String> getOtherApiParams() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            if (this.otherParams == null) {
                Logger.debug("JsApi", "getOtherApiParam otherParams == null");
                return null;
            }
            Logger.debug("JsApi", "getOtherApiParam par : " + this.otherParams);
            // Keeps only the text after the first '?', and stores the result back into
            // otherParams.
            if (this.otherParams.contains("?")) {
                this.otherParams = this.otherParams.substring(this.otherParams.indexOf("?") + 1);
            }
            Logger.debug("JsApi", "getOtherApiParam par2 : " + this.otherParams);
            String[] split;
            String str;
            String[] split2;
            if (this.otherParams.contains("&")) {
                split = this.otherParams.split("&");
                if (split != null) {
                    int length = split.length;
                    int i = 0;
                    while (i < length) {
                        str = split[i];
                        Logger.debug("JsApi", "getOtherApiParam s : " + str);
                        // Splits on the first '=' only, so values may contain '='. A pair without
                        // '=' throws, and the whole call then returns null. A repeated key keeps
                        // its last value.
                        split2 = str.split("=", 2);
                        hashMap.put(URLDecoder.decode(split2[0]), URLDecoder.decode(split2[1]));
                        i++;
                    }
                }
            } else {
                split = this.otherParams.split("=", 2);
                hashMap.put(URLDecoder.decode(split[0]), URLDecoder.decode(split[1]));
            }
            Logger.debug("JsApi", "getOtherApiParam data : " + hashMap);
            return hashMap;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "getOtherApiParam error ", e);
            return null;
        }
    }

    public void callBackToJs(WebView webView, String str) {
        try {
            HashMap<String, String> otherApiParams = getOtherApiParams();
            if (otherApiParams != null) {
                if (webView != null) {
                    String str2 = otherApiParams.get("callback");
                    if (StringUtils.isBlank(str2)) {
                        Logger.error("JsApi", "callBackToJs  callBack is null");
                        return;
                    }
                    str2 = str2.trim();
                    // Allows only a dotted identifier such as "app.onResult", so the callback name
                    // cannot carry other script into the javascript: URL.
                    if (!str2.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                        Logger.error("JsApi", "callBackToJs  callBack is not a function name");
                        return;
                    }
                    Logger.debug("JsApi", "callBackToJs javascript:" + str2 + "(" + str + ")");
                    // str is inserted unquoted, so it must already be a JS expression such as
                    // JSON.
                    webView.loadUrl("javascript:" + str2 + "(" + str + ")");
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
                String str = otherApiParams.get("trace");
                if (StringUtils.isBlank(str)) {
                    Logger.error("JsApi", "trace is null");
                } else {
                    new EventReporter().logEvent(str);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "checkAndLogTrace error ", e);
        }
    }

    protected void executeToJs(WebView webView, String str, String str2) {
        try {
            if (StringUtils.isBlank(str)) {
                Logger.error("JsApi", "executeToJs  fnName is null");
            } else if (str2 == null) {
                Logger.error("JsApi", "executeToJs  val is null");
            } else if (!str.trim().matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                Logger.error("JsApi", "executeToJs  fnName is not a function name");
            } else {
                Logger.debug("JsApi", "executeToJs javascript:" + str + "(" + str2 + ")");
                webView.loadUrl("javascript:" + str + "(" + str2 + ")");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "executeToJs error ", e);
        }
    }

    protected void executeFnToJs(WebView webView, String str) {
        try {
            if (StringUtils.isBlank(str)) {
                Logger.error("JsApi", "executeToJs  fnName is null");
                return;
            }
            Logger.debug("JsApi", "executeToJs javascript:" + str);
            // The string runs as script exactly as given, with no name check.
            webView.loadUrl("javascript:" + str);
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApi", "executeToJs error ", e);
        }
    }

    public abstract void doJsApi();

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    /**
     * By default a call does not require the user to sign in.
     */
    public boolean needLoginIn() {
        return false;
    }

    protected void onActivityResult(int i, int i2, Intent intent) {
    }
}
