package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.OrderIntents;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 店铺（下单页）预览：图片、名称、地址、营业时间和电话；由 OrderIntents 传入店铺或其 id
 */
public class OrderPlacePreviewActivity extends ZhiyueSlideActivity {

    ZhiyueModel zhiyueModel;
    OrderItemMeta item;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_order_place_preview);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String title = OrderIntents.getOrderTitle(intent);
        ((TextView) findViewById(R.id.header_title)).setText(title == null ? "" : title);
        String metaJson = OrderIntents.getOrderItemMeta(intent);
        if (StringUtils.hasContent(metaJson)) {
            try {
                showItem(JsonParser.parseObject(metaJson, OrderItemMeta.class));
                return;
            } catch (Exception e) {
                // falls back to loading it by id
            }
        }
        loadItem(OrderIntents.getOrderItemId(intent));
    }

    void loadItem(final String itemId) {
        if (StringUtils.isBlank(itemId)) {
            finish();
            return;
        }
        new AsyncQueryTask<OrderItemMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = zhiyueModel.getOrderItem(itemId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<OrderItemMeta>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, OrderItemMeta result, int count) {
                if (error != null || result == null) {
                    notice(R.string.load_data_failed);
                    return;
                }
                showItem(result);
            }
        }).execute();
    }

    void showItem(final OrderItemMeta item) {
        this.item = item;
        ((TextView) findViewById(R.id.header_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.aopp_tv_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.aopp_tv_address)).setText(item.getOwnerAddress());
        ((TextView) findViewById(R.id.aopp_tv_time)).setText(StringUtils.hasContent(item.getOpenTime())
                ? item.getOpenTime() + " - " + item.getCloseTime() : "");
        TextView phoneView = (TextView) findViewById(R.id.aopp_tv_phone);
        phoneView.setText(item.getOwnerTel());
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneCallDialogHelper.showCallDialog(zhiyueModel, getActivity(), item.getOwnerTel());
            }
        });
        ImageLoader.getInstance().displayImageUrl(item.getImageId(), (ImageView) findViewById(R.id.aopp_iv_image));
    }
}
