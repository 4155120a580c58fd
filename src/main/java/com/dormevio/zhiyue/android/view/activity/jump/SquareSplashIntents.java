/*
 * Starts the square splash screen with an app id, optionally with a user token, and reads both
 * back from the intent.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.square.SquareSplashActivity;

public class SquareSplashIntents {

    public static void start(Context context, String appId) {
        Intent intent = buildAppIntent(context, appId);
        context.startActivity(intent);
    }
    
    /**
     * Both start methods put the app id under "appid", but only this one adds "usertoken", so
     * getUserToken returns null for screens opened by start.
     */
    public static void startWithUserToken(Context context, String appId, String userToken) {
        Intent intent = buildUserTokenIntent(context, appId, userToken);
        context.startActivity(intent);
    }

    private static Intent buildUserTokenIntent(Context context, String appId, String userToken) {
        Intent intent = new Intent(context, SquareSplashActivity.class);
        intent.putExtra("appid", appId);
        intent.putExtra("usertoken", userToken);
        return intent;
    }

    /**
     * Uses the same target and app id key as buildUserTokenIntent, so the receiver handles both
     * paths through one set of readers.
     */
    private static Intent buildAppIntent(Context context, String appId) {
        Intent intent = new Intent(context, SquareSplashActivity.class);
        intent.putExtra("appid", appId);
        return intent;
    }

    public static String getAppId(Intent intent) {
        return intent.getStringExtra("appid");
    }
    
    public static String getUserToken(Intent intent) {
        return intent.getStringExtra("usertoken");
    }

}
