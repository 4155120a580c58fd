/*
 * Only sets the shared square layout and the sliding menu; the page builds no views of its own.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;

import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;

/**
 * 订单评价页。图片上传（ImageUploadController）和草稿提交（UploadDraftTask）按这个类型区分：
 * 达到图片上限后仍可浏览图片，服务器消息不弹 toast。应用里没有页面打开它，也没有评价订单的请求。
 */
public class OrderCommentsActivity extends ZhiyueSlideActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(com.dormevio.zhiyue.android.R.layout.activity_app_square);
        initSlidingMenu();
    }
}
