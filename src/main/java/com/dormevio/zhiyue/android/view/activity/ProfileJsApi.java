/*
 * Handles "profile" by opening a user's home page on a chosen tab. Parameter 0 is the user id and
 * parameter 1 is a tab name, which is mapped to a tab index and passed to
 * ExpertNavigator.openHomePageTab. Nothing opens when the user id has no content.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

public class ProfileJsApi extends JsApi {
    Activity activity;
    static int minVersion = 1;

    public ProfileJsApi(Activity activity) {
        super("profile", minVersion);
        this.activity = activity;
    }

    public String getUserId() {
        return getApiParam(0);
    }

    public String getTabType() {
        return getApiParam(1);
    }

    /**
     * Reset to -1 at the start of each call, so a previous call's tab never carries over.
     */
    private int tagType;

    @Override
    public void doJsApi() {
        tagType = -1;
        String userId = getUserId();
        String type = getTabType();


        // An empty tab name selects tab 0, the same as "ticket", while an unknown name such as
        // "photos" leaves -1. For example, "posted" gives 2 and "shop" gives 7.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("job")) {
                tagType = 1;
            } else if (type.equals("ticket")) {
                tagType = 0;
            } else if (type.equals("posted")) {
                tagType = 2;
            } else if (type.equals("service")) {
                tagType = 3;
            } else if (type.equals("released")) {
                tagType = 4;
            } else if (type.equals("involved")) {
                tagType = 5;
            } else if (type.equals("recommend")) {
                tagType = 6;
            } else if (type.equals("shop")) {
                tagType = 7;
            }
        } else {
            tagType = 0;
        }
        if (StringUtils.hasContent(userId)) {
            Logger.debug("个人主页","tagType="+tagType);
            ExpertNavigator.openHomePageTab(activity, userId,false,tagType, new ArticleNavParams(userId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
