/*
 * JS API registered as "myShop". An anonymous user goes to login, and a signed-in user opens the
 * shop list with the current User in the "user" extra.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.homepage.HomePageShopListActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class MyShopJsApi extends JsApi {
    static int sortOrder = 0;
    Activity activity;

    public MyShopJsApi(Activity activity) {
        super("myShop", sortOrder);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        if (model.isUserAnonymous()) {
            VipLoginActivity.start(this.activity);
            // Returns early so an anonymous user never reaches the shop list.
            return;
        }
        User user = model.getUser();
        Intent intent = new Intent(this.activity, HomePageShopListActivity.class);
        // The user travels under the key "user". The receiving activity reads it from the intent
        // extras.
        intent.putExtra("user", user);
        this.activity.startActivity(intent);
    }
}
