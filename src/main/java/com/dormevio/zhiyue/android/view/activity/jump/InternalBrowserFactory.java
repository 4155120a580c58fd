/*
 * Builds Intents for InternalBrowser and reads their extras back. The open methods differ only in
 * the flags they pass to buildBrowserIntent, which may append a query string to the URL and writes
 * each setting under a fixed key. The getters read the same keys and fall back to defaults when an
 * extra is missing: cookies and the header title on, scaling off. openForResult takes an Activity
 * so that a result can be returned.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.InternalBrowser;

/**
 * 内置浏览器Intent构造器
 */
public class InternalBrowserFactory {

    /**
     * 读取构造好的Intent中的Url
     */
    public static String getUrl(Intent intent) {
        return intent.getStringExtra("url");
    }

    /**
     * 读取构造好的Intent中的标题
     */
    public static String getTitle(Intent intent) {
        return intent.getStringExtra("title");
    }

    /**
     * 读取构造好的Intent中的是否缩放图片
     */
    public static boolean getScale(Intent intent) {
        return intent.getBooleanExtra("scale", false);
    }

    /**
     * 读取构造好的Intent中的是否需要设置Cookie
     */
    public static boolean getEnableCookie(Intent intent) {
        // Cookies stay enabled unless an intent explicitly sets this extra to false.
        return intent.getBooleanExtra("enable_cookie", true);
    }

    /**
     * 读取构造好的Intent中的是否显示标题栏
     */
    public static boolean getEnableHeaderTitle(Intent intent) {
        return intent.getBooleanExtra("enable_header_title", true);
    }

    /**
     * 读取构造好的Intent中的栏目id
     */
    public static String getColumnId(Intent intent) {
        // This extra is present only when buildBrowserIntent received a non-empty columnId;
        // otherwise the result is null.
        return intent.getStringExtra("column_id");
    }

    /**
     * 直接打开内部url
     *
     * @param context
     * @param url
     * @param title
     */
    public static void openWithTitle(Context context, String url, String title) {
        // openWithParams takes title before url, so the order here is deliberate; it passes footer
        // and cookies on and no extra params.
        openWithParams(context, title, url, false, true, null, true);
    }

    /**
     * 打开内部url
     *
     * @param context
     * @param url
     * @param enableFooter      是否显示底栏
     * @param enableHeaderTitle 是否显示标题栏
     */
    public static void openInternal(Context context, String url, boolean enableFooter, boolean enableHeaderTitle) {
        // The title is null and cookies are on; only the footer and the header title come from the
        // caller.
        Intent intent = buildBrowserIntent(context, null, url, false, enableFooter, enableHeaderTitle, null, null, true, false);
        context.startActivity(intent);
    }

    /**
     * 打开网页，并设置是否缩放
     */
    public static void openWithScale(Context context, String url, String title, boolean scale) {
        openWithParams(context, title, url, scale, true, null, true);
    }

    /**
     * 打开网页，并附加参数
     *
     * @param context
     * @param title
     * @param url
     * @param scale        是否缩放
     * @param enableCookie 是否向服务器携带cookie
     */
    public static void openWithParams(Context context, String title, String url, boolean scale, boolean enableFooter, String params, boolean enableCookie) {
        // The header title is always shown, and no column id is set.
        Intent intent = buildBrowserIntent(context, title, url, scale, enableFooter, true, params, null, enableCookie, false);
        context.startActivity(intent);
    }

    /**
     * 打开浏览器
     */
    public static void openForResult(Activity activity, String title, String url, int resultCode, boolean enableCookie) {
        // The footer is turned off for the result flow; the caller's cookie setting is passed
        // through.
        Intent intent = buildBrowserIntent(activity, title, url, false, false, true, null, null, enableCookie, false);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 内置浏览器定义
     */
    public static Intent buildBrowserIntent(Context context, String title, String url,
                                            boolean scale, boolean enableH5Close, boolean enableHeaderTitle, String params, String columnId, boolean enableCookie, boolean enableSendCookie) {

        // params are appended only when they are non-empty and enableSendCookie is false. For
        // example, url "a?x=1" with params "y=2" becomes "a?x=1&y=2", while url "a" becomes
        // "a?y=2".
        if (StringUtils.hasContent(params) && !enableSendCookie) {
            if (url.contains("?")) {
                url += "&";
                url += params;
            } else {
                url += "?";
                url += params;
            }
        }

        Intent intent = new Intent(context, InternalBrowser.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("scale", scale);
        // The enableH5Close argument is stored under the "enable_footer" key, so the enableFooter
        // values passed by the open methods end up here.
        intent.putExtra("enable_footer", enableH5Close);
        intent.putExtra("enable_header_title", enableHeaderTitle);
        intent.putExtra("enable_cookie", enableCookie);

        // column_id is written only for a non-empty columnId, so getColumnId returns null
        // otherwise.
        if (StringUtils.hasContent(columnId))
            intent.putExtra("column_id", columnId);
        return intent;
    }
}
