package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 商品（店铺条目）详情：按 id 载入后显示，与下单页预览相同
 */
public class OrderProductDetailInfoActivity extends OrderPlacePreviewActivity {

    /**
     * The flags say where it was opened from (a like list, a message, a push); they change nothing
     * shown here.
     */
    public static Intent createIntent(Context context, String itemId, boolean fromLikeList, boolean fromMessage,
                                      boolean fromPush) {
        Intent intent = new Intent(context, OrderProductDetailInfoActivity.class);
        intent.putExtra("orderItemId", itemId);
        intent.putExtra("isFromLikeList", fromLikeList);
        return intent;
    }

    public static void start(Activity activity, String itemId, boolean fromLikeList, boolean fromMessage) {
        activity.startActivity(createIntent(activity, itemId, fromLikeList, fromMessage, false));
    }
}
