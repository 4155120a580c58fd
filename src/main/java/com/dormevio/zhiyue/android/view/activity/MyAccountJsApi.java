/*
 * JS API registered as "myAccount". It opens the wallet screen for a signed-in user and shows a
 * login prompt toast otherwise.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.account.MyWalletActivity;

public class MyAccountJsApi extends JsApi {
    /**
     * The sort order passed to the JsApi constructor for this API.
     */
    static int sortOrder = 0;
    Activity activity;

    /**
     * Results are not handled, since this API opens nothing for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public MyAccountJsApi(Activity activity) {
        super("myAccount", sortOrder);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        // A missing model is treated the same as an anonymous user, so the wallet opens only for a
        // signed-in user.
        if (application.getZhiyueModel() == null || application.getZhiyueModel().isUserAnonymous()) {
            ToastUtils.showToast(this.activity, R.string.action_ask_login);
        } else {
            MyWalletActivity.start(this.activity);
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
