/*
 * Classifies scanned QR text and launches the scanner screen behind a camera permission check.
 * parseUrl first asks classifyUrl for http or https, then narrows web URLs to article or app ids
 * and non-URLs to coupon, order, service order or ticket schemes, returning the matched type with
 * its extracted value. The start methods put the URL base, title and source on the intent only
 * when non-empty. On target SDK 23 and up they go through XXPermissions with a callback that
 * starts the screen once the camera is granted.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.qrscan.QrScanActivity;
import com.hjq.permissions.XXPermissions;

public class QrScanIntents {



    public static enum UrlType {
        NORMAL_URL, // http:// 或 https://
        NOT_URL,
        APP, // .../a/<数字id> 或 .../preview/<数字id>
        ARTICLE, // .../weizhan/article/<x>/<id>/
        COUPON, // coupon://<id>
        ORDER, // order://<id>
        ORDER_SERVICE, // service_order://...
        USER_TICKET, // userticket://<id>
    }

    public static class UrlResult {

        UrlType type;
        String value;

        public UrlType getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * The value stays the whole url unless a pattern matches fully. The url must not be null,
     * since classifyUrl calls startsWith on it.
     */
    public static UrlResult parseUrl(String url, boolean supportAppId) {
        UrlResult result = new UrlResult();
        result.value = url;
        result.type = classifyUrl(url);

        if (result.type == UrlType.NORMAL_URL) { // 正常url
            int begin = url.indexOf("/weizhan/article/");
            if (begin != -1) {
                begin += "/weizhan/article/".length();
                if (begin < url.length()) {
                    int slash = url.indexOf('/', begin);
                    if (slash > begin) {
                        int idStart = slash + 1;
                        int idEnd = url.indexOf('/', idStart);
                        if (idEnd > idStart) {
                            result.type = UrlType.ARTICLE;
                            result.value = url.substring(idStart, idEnd);
                        }
                    }

                }
            } else if (supportAppId) {

            	// Only reached when no article path exists and supportAppId is set. "/a/" wins
            	// over "/preview/", which is searched only when "/a/" is absent.
            	String type = "/a/";
            	int begin2 = url.indexOf("/a/");
            	if (begin2 == -1) {
            		type = "/preview/";
            		begin2 = url.indexOf("/preview/");
            	}
                if (begin2 != -1) {
                    begin2 += type.length() - 1;
                    int slash = url.lastIndexOf('/');
                    if (slash == begin2) {// 前缀之后不能再有 /
                        int idStart = slash + 1;
                        String id = url.substring(idStart);
                        try {
                            // An empty or non-numeric id throws here, and the result stays
                            // NORMAL_URL with the full url.
                            Long.parseLong(id);// 判断第一个/a/之后是否全为数字
                            result.type = UrlType.APP;
                            result.value = id;
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }

        } else if (result.type == UrlType.NOT_URL) { // 非Url
            // Scheme prefixes are stripped from the value, except for service_order, which keeps
            // the whole url. Any other non-URL text stays NOT_URL.
            if (url.startsWith("coupon://")) {
                result.type = UrlType.COUPON;
                result.value = url.substring("coupon://".length());
            } else if (url.startsWith("order://")) {
                result.type = UrlType.ORDER;
                result.value = url.substring("order://".length());
            } else if (url.startsWith("service_order://")) {
                result.type = UrlType.ORDER_SERVICE;
                result.value = url;
            }else if (url.startsWith("userticket://")) {
                result.type = UrlType.USER_TICKET;
                result.value = url.substring("userticket://".length());
            }
            
           

        }

        return result;
    }

    public static UrlType classifyUrl(String url) {
        boolean isUrl = false;

        if (!isUrl) {
            isUrl = url.startsWith("http://");
        }

        if (!isUrl) {
            isUrl = url.startsWith("https://");
        }

        return isUrl ? UrlType.NORMAL_URL : UrlType.NOT_URL;
    }

    public static void checkCameraAndScan(final Context context, final String urlBase, final String title) {
        if (context.getApplicationInfo().targetSdkVersion < 23) { // 针对6.0以下的版本，不需要动态申请权限就能跳转
            startQrScan(context, urlBase, title, null);
        } else {
            // On this branch the cast needs the context to be an Activity; a denial starts
            // nothing.
            XXPermissions.with((Activity)context)
                    .permission(Manifest.permission.CAMERA)
                    .request(new CameraPermissionCallback(context, urlBase, title));
        }
        
    }

    public static void startQrScan(Context context, String urlBase, String title, String from) {
        Intent intent = new Intent(context, QrScanActivity.class);
        if (StringUtils.hasContent(urlBase)) {
            intent.putExtra("KEY_URL_BASE", urlBase);
        }
        if (StringUtils.hasContent(title)) {
            intent.putExtra("KEY_TITLE", title);
        }
        if (StringUtils.hasContent(from)) {
            intent.putExtra("key_from", from);
        }
        context.startActivity(intent);
    }
    
    public static void startQrScanForResult(final Activity context, final String urlBase,
                                            final String title, final String from, final int requestCode) {
        // The intent is built before the permission check, so the callback can start it unchanged
        // with the same requestCode.
        final Intent intent = new Intent(context, QrScanActivity.class);
        if (StringUtils.hasContent(urlBase)) {
            intent.putExtra("KEY_URL_BASE", urlBase);
        }
        if (StringUtils.hasContent(title)) {
            intent.putExtra("KEY_TITLE", title);
        }
        if (StringUtils.hasContent(from)) {
            intent.putExtra("key_from", from);
        }

        if (context.getApplicationInfo().targetSdkVersion < 23) { // 针对6.0以下的版本，不需要动态申请权限就能跳转
            context.startActivityForResult(intent, requestCode);
        } else {
            XXPermissions.with((Activity) context)
                    .permission(Manifest.permission.CAMERA)
                    .request(new StartActivityPermissionCallback(context, intent, requestCode));
        }
    }
    
    public static String getTitle(Intent intent) {
        return intent.getStringExtra("KEY_TITLE");
    }
    
    public static String getFrom(Intent intent) {
        return intent.getStringExtra("key_from");
    }

    public static String getUrlBase(Intent intent) {
        return intent.getStringExtra("KEY_URL_BASE");
    }

}
