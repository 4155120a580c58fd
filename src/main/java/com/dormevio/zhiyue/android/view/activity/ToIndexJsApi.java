/*
 * Handles the "toIndex" call by starting FixNavActivity with the extra "to_district" set to 1; it
 * takes no parameters and ignores activity results.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

public class ToIndexJsApi extends JsApi {
    static int paramCount = 0;
    Activity activity;

    public ToIndexJsApi(Activity activity) {
        super("toIndex", paramCount);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        Intent intent = new Intent(this.activity, FixNavActivity.class);
        intent.putExtra("to_district", 1);
        this.activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
