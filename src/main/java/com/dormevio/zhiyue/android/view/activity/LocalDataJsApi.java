/*
 * Lets a web page store, read and delete string values by key through H5LocalDataDao; the "set",
 * "get" or "del" path segment picks the operation. Each operation replies by calling the page's
 * named callback with a status code and a quoted, escaped string. Unknown types, a blank key,
 * missing params or a null web view produce no callback. Any exception is logged and swallowed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.dao.H5LocalDataDao;
import com.dormevio.zhiyue.android.store.H5LocalData;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.HashMap;

public class LocalDataJsApi extends JsApi {

    static int apiType = 1;
    Activity activity;
    WebView webView;

    public LocalDataJsApi(Activity activity, WebView webView) {
        super("localData", apiType);
        this.activity = activity;
        this.webView = webView;
    }

    public String getType() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {

        try {
            Logger.debug("LocalDataJsApi", " doJsApi Type: " + getType());
            // Named parameters: callback is the page function to invoke, key is the storage key,
            // and value is used by set.
            HashMap<String, String> params = getOtherApiParams();

            if (params == null || webView == null) {
                return;
            }

            String callback = params.get("callback");
            String key = params.get("key");
            if (StringUtils.isBlank(key)) {
                Logger.debug("LocalDataJsApi", " doJsApi key is blank ");
                return;
            }

            H5LocalDataDao h5LocalDataDao = new H5LocalDataDao(activity);

            // set replies 1 with the old value if the key already held content, 0 with an empty
            // string if it did not, and -1 if saving failed.
            if ("set".equals(getType())) {

                String value = params.get("value");
                H5LocalData resultDb = h5LocalDataDao.getLocalData(key);

                // Starts empty, so a key with no stored row makes a successful set reply 0.
                String oldValue = "";
                if (resultDb != null) {
                    oldValue = resultDb.getValue();
                }

                H5LocalData h5LocalData = new H5LocalData(key, value);
                boolean result = h5LocalDataDao.saveLocalData(h5LocalData);

                Logger.debug("LocalDataJsApi", "doJsApi set key:" + key + "    value:" + value + "   oldValue:" + oldValue + "   result:" + result);

                if (result) {
                    if (StringUtils.hasContent(oldValue))
                        executeToJs(webView, callback, "1,'" + toJsString(oldValue) + "'");
                    else
                        executeToJs(webView, callback, "0,''");
                } else {
                    executeToJs(webView, callback, "-1,''");
                }

            } else if ("get".equals(getType())) {

                // get replies 0 with the stored value, or -1 if the key has no row.
                H5LocalData resultDb = h5LocalDataDao.getLocalData(key);

                if (resultDb != null) {
                    Logger.debug("LocalDataJsApi", "doJsApi get key:" + resultDb.key + "    value:" + resultDb.value);
                    executeToJs(webView, callback, "0,'" + toJsString(resultDb.getValue()) + "'");
                } else {
                    Logger.debug("LocalDataJsApi", "doJsApi get resultDb is null");
                    executeToJs(webView, callback, "-1,''");
                }

            } else if ("del".equals(getType())) {

                H5LocalData resultDb = h5LocalDataDao.getLocalData(key);
                String oldValue = "";
                if (resultDb != null) {
                    oldValue = resultDb.getValue();
                }

                boolean result = h5LocalDataDao.deleteLocalData(key);

                Logger.debug("LocalDataJsApi", "doJsApi del key:" + key + "    result:" + result + "    oldValue: " + oldValue);

                if (result) {
                    // On success del replies 0 with the value it removed, which is empty if there
                    // was none; otherwise it replies -1.
                    executeToJs(webView, callback, "0,'" + toJsString(oldValue) + "'");
                } else {
                    executeToJs(webView, callback, "-1,''");
                }

            }
        } catch (Exception e) {
            Logger.errorWithThrowable("LocalDataJsApi", "doJsApi error ", e);
        }

    }

    private static String toJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\'' || c == '"' || c == '\\'
                    || c == '<' || c == '>' || c == '%' || c == '&') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
