/*
 * Opens the system location-source settings screen when the page calls "openGps"; no result is
 * read back.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class OpenGpsJsApi extends JsApi {

    /**
     * This field is never assigned, so the version passed to JsApi is 0.
     */
    static int apiVersion;

    Activity activity;

    public OpenGpsJsApi(Activity activity) {
        super("openGps", apiVersion);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
