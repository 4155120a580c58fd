/*
 * Opens a user's home screen, either the corporate one or the personal one. The open... methods
 * all funnel into loadUserThenOpenHomePage, which hands a UserExtLoader a UserLoadCallback; that
 * callback later picks the screen and builds the intent through buildHomeIntent. openCorporateHome
 * and openPersonalHome skip the load and call buildHomeIntent with the screen already chosen. The
 * get... readers take the extras back out on the receiving side, so the key names here and in
 * buildHomeIntent must stay in step.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity;
import com.dormevio.zhiyue.android.view.activity.homepage.PersonalHomePageActivity;

public class ExpertNavigator {

    public static void openHomePage(Context context, String userId, boolean sendAsFinish, ArticleNavParams articleNavParams) {
        // A showTab of -1 means no tab extra is written, and getShowTab reads -1 back when the
        // extra is absent.
        loadUserThenOpenHomePage(context, userId, "", "", sendAsFinish, null, -1, articleNavParams);
    }

    public static void openHomePageTab(Context context, String userId, boolean sendAsFinish, int position, ArticleNavParams articleNavParams) {
        loadUserThenOpenHomePage(context, userId, "", "", sendAsFinish, null, position, articleNavParams);
    }

    public static void openHomePageWithInfo(Context context, String userId, String avatar, String username, boolean sendAsFinish, ArticleNavParams articleNavParams) {
        loadUserThenOpenHomePage(context, userId, avatar, username, sendAsFinish, null, -1, articleNavParams);
    }

    public static void openHomePageWithRegion(Context context, String userId, String avatar, String username, boolean sendAsFinish, String itemId, ArticleNavParams articleNavParams) {
        loadUserThenOpenHomePage(context, userId, avatar, username, sendAsFinish, itemId, -1, articleNavParams);
    }

    /**
     * There is no user lookup here: the corporate screen is forced, and a blank userId gives a
     * toast instead of a start.
     */
    public static void openCorporateHome(Context context, String userId, int showTab) {
        Intent intent = buildHomeIntent(context, userId, "", "", "", "", false, "", true, showTab);
        if (intent != null)
            context.startActivity(intent);
        else
            ToastUtils.showToast(context, "未知用户");
    }

    public static void openPersonalHome(Context context, String userId, int showTab) {
        Intent intent = buildHomeIntent(context, userId, "", "", "", "", false, "", false, showTab);
        if (intent != null)
            context.startActivity(intent);
        else
            ToastUtils.showToast(context, "未知用户");
    }

    /**
     * The regionName argument becomes UserLoadCallback's itemId, so it reaches the opened screen
     * under the "itemId" extra. On this path the regionname and addr extras are never set, since
     * the callback passes empty strings for them.
     */
    public static void loadUserThenOpenHomePage(Context context, String userId, String avatar, String username, boolean sendAsFinish, String regionName, int showTab, ArticleNavParams articleNavParams) {

        new UserExtLoader(articleNavParams, userId).
                setCallback(new UserLoadCallback(context, userId, avatar, username, sendAsFinish, regionName, showTab)).
                execute();
    }

    public static boolean getSendAsFinish(Intent intent) {
        return intent.getBooleanExtra("sendAsFinish", false);
    }

    public static String getUsername(Intent intent) {
        return intent.getStringExtra("username");
    }

    public static String getItemId(Intent intent) {
        return intent.getStringExtra("itemId");
    }

    public static String getUserId(Intent intent) {
        return intent.getStringExtra("userId");
    }

    public static int getShowTab(Intent intent) {
        // Defaults to -1, matching buildHomeIntent, which leaves the extra out when showTab is -1.
        return intent.getIntExtra("showTab", -1);
    }

    // isC 为 true 时打开企业主页，否则打开个人主页；userId 为空时返回 null
    static Intent buildHomeIntent(Context context, String userId, String avatar, String username, String regionName, String addr,
                                  boolean sendAsFinish, String itemId, boolean isC, int showTab) {
        if (StringUtils.isBlank(userId))
            return null;

        Intent intent;
        if (isC) {
            intent = new Intent(context, CorporateHomeActivity.class);
        } else {
            intent = new Intent(context, PersonalHomePageActivity.class);
        }
        intent.putExtra("userId", userId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("username", username);
        intent.putExtra("itemId", itemId);
        // An empty region or address is left out rather than stored, so readers get null for it.
        // Avatar, username and itemId are always written, even when empty.
        if (StringUtils.hasContent(regionName)) {
            intent.putExtra("regionname", regionName);
        }
        if (StringUtils.hasContent(addr)) {
            intent.putExtra("addr", addr);
        }
        intent.putExtra("sendAsFinish", sendAsFinish);
        if (showTab != -1) {
            intent.putExtra("showTab", showTab);
        }

        return intent;
    }

}
