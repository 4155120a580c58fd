package com.dormevio.zhiyue.android.view.activity.order;

/**
 * 从列表打开的店铺预览（OrderIntents.openOrderList，只带店铺 id），与下单页预览相同
 */
public class OrderListPreviewActivity extends OrderPlacePreviewActivity {
}
