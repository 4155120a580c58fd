/*
 * Carries a floating-window entry passed from a web page under the name "bodyFloatWin". Its
 * getters read positional API parameters 0 to 6 in this order: image URL, jump type, jump id,
 * title, link, description and tag. doJsApi and onActivityResult are empty, so the item only holds
 * data, and needLoginIn lets it run without login.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * 漂浮窗
 */
public class BodyFloatWinItem extends JsApi {

    /**
     * Every instance passes the same menu id, 7, to the superclass.
     */
    static int menuId = 7;

    Activity activity;
    private ZhiyueModel zhiyueModel;

    public BodyFloatWinItem(Activity activity) {
        super("bodyFloatWin", menuId);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    //图片地址
    public String getImageUrl() {
        return getApiParam(0);
    }

    //跳转类型
    public String getType() {
        return getApiParam(1);
    }

    //跳转ID
    public String getId() {
        return getApiParam(2);
    }

    //标题
    public String getTitle() {
        return getApiParam(3);

    }

    //链接
    public String getLink() {
        return getApiParam(4);

    }

    //描述
    public String getDesc() {
        return getApiParam(5);

    }

    public String getTag() {
        return getApiParam(6);

    }

    @Override
    public void doJsApi() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean needLoginIn() {
        return false;
    }
}
