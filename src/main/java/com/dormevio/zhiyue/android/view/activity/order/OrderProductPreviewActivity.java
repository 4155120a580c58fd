/*
 * Shows a read-only preview of a shop before it is published. Every value comes from the intent
 * through OrderIntents: the title, memo, owner address, phone, opening hours and one image.
 * Nothing is loaded or saved here, and the back button only closes the page.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.OrderIntents;

/**
 * 发布前预览店铺：显示编辑页经 OrderIntents 传来的名称、介绍、店主信息和图片
 */
public class OrderProductPreviewActivity extends ZhiyueSlideActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_order_place_preview);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.header_title)).setText("预览");
        ((TextView) findViewById(R.id.aopp_tv_title)).setText(OrderIntents.getOrderTitle(intent));
        ((TextView) findViewById(R.id.aopp_tv_memo)).setText(OrderIntents.getOrderMemo(intent));
        ((TextView) findViewById(R.id.aopp_tv_address)).setText(OrderIntents.getOwnerAddress(intent));
        ((TextView) findViewById(R.id.aopp_tv_phone)).setText(OrderIntents.getOwnerPhone(intent));
        // The hours line is filled only when an open time is present, so "09:00" and "21:00" show
        // as "09:00 - 21:00". Without an open time the line is blank and the close time is not
        // shown.
        String openTime = OrderIntents.getOpenTime(intent);
        ((TextView) findViewById(R.id.aopp_tv_time)).setText(openTime == null ? "" : openTime + " - " + OrderIntents.getCloseTime(intent));
        ImageView imageView = (ImageView) findViewById(R.id.aopp_iv_image);
        // A local draft image takes priority over an uploaded image id; the draft's file path goes
        // to the same loader call. With neither, the view keeps the image from its layout.
        if (OrderIntents.hasImageDraft(intent)) {
            ImageLoader.getInstance().displayImageUrl(OrderIntents.getImageDraft(intent).getPath(), imageView);
        } else if (OrderIntents.hasImageId(intent)) {
            ImageLoader.getInstance().displayImageUrl(OrderIntents.getImageId(intent), imageView);
        }
    }
}
