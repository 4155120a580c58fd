/*
 * Implements the "selectAddr" page bridge command, which opens the map address picker for a result
 * and reports the pick back to the page. onActivityResult reads the picked location as JSON from
 * the LOCATION_ADDRESS_INFO extra and parses it. It then calls back with status 0 followed by the
 * escaped name in single quotes, the longitude and the latitude. Empty or unparseable JSON answers
 * status 1 with empty fields; exceptions are only logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;

public class SelectAddrJsApi extends  JsApi {

    static int apiCode = 0;

    Activity activity;
    WebView webView;


    public SelectAddrJsApi(Activity activity, WebView webView) {
        super("selectAddr", apiCode);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {

        // Request code 427 must match the case in onActivityResult; changing only one of them
        // means no pick ever reaches the page.
        ServiceProductEditAddrMapActivity.startForResult(activity, 427);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        try {
            Logger.debug("SelectAddrJsApi", "onActivityResult  requestCode: " + requestCode + "    resultCode:" + resultCode);

            // A cancelled picker can return a null intent, and then the page gets no callback at
            // all, not even the failure value.
            if (intent == null) {
                return;
            }
            switch (requestCode) {
                case 427:

                    String json = intent.getStringExtra("LOCATION_ADDRESS_INFO");
                    Logger.debug("SelectAddrJsApi", "onActivityResult  json: " + json);
                    if (StringUtils.hasContent(json)) {
                        LocationAddressInfoMeta locationAddressInfo = JsonParser.parseObject(json, LocationAddressInfoMeta.class);
                        if(locationAddressInfo != null) {
                            String val = "0,'" + escapeJsString(locationAddressInfo.getName()) + "'," + locationAddressInfo.getLng() + "," + locationAddressInfo.getLat();
                            Logger.debug("SelectAddrJsApi", "onActivityResult  callBackToJs  val : " + val);
                            callBackToJs(webView, val);
                            return;
                        }
                    }

                    Logger.debug("SelectAddrJsApi", "onActivityResult  callBackToJs  val is null");
                    // The failure value still has four fields, so the page receives the same
                    // number of arguments as on success.
                    callBackToJs(webView, "1,'','',''");

                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Logger.debug("SelectAddrJsApi:", e.getMessage());
        }
    }

    private static String escapeJsString(String s) {
        String str = String.valueOf(s);
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            boolean plainAscii = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ';
            boolean plainWide = c >= 0x80 && c != '\u2028' && c != '\u2029';
            if (plainAscii || plainWide) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
