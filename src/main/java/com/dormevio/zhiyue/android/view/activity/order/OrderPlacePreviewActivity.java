/*
 * Shows a shop and its products, lets the user order the checked products, then moves to payment.
 * The shop comes from the intent either as JSON, parsed directly, or as an id fetched from the
 * model; a blank id closes the page. showItem stores the shop in item, fills the detail views,
 * reveals the place-order view and loads the products as check boxes tagged with their meta.
 * placeOrder reads those boxes back, so it relies on showItem having run and on every child of
 * productsLayout being such a check box.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;
import com.dormevio.zhiyue.android.model.meta.order.PlaceProductData;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.OrderIntents;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.task.OrderTasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 店铺（下单页）预览：图片、名称、地址、营业时间和电话，以及店铺的商品；勾选商品后下单并转到付款；
 * 由 OrderIntents 传入店铺或其 id
 */
public class OrderPlacePreviewActivity extends ZhiyueSlideActivity {

    /**
     * Request code used when starting the payment screen for a result.
     */
    static final int REQUEST_PAY = 1;

    ZhiyueModel zhiyueModel;
    OrderItemMeta item;
    OrderTasks orderTasks;
    LinearLayout productsLayout;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_order_place_preview);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        orderTasks = new OrderTasks(zhiyueModel);
        productsLayout = (LinearLayout) findViewById(R.id.aopp_ll_products);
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
                // Returning here skips the id lookup once the passed meta has been shown.
                return;
            } catch (Exception e) {
                // falls back to loading it by id
            }
        }
        loadItem(OrderIntents.getOrderItemId(intent));
    }

    void loadItem(final String itemId) {
        // A blank id leaves nothing to show, so the page closes at once.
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
                // A failed or empty fetch only shows a notice; the page stays open with no shop
                // shown and the place-order view never wired.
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
                // The phone number is read from the captured item at tap time.
                PhoneCallDialogHelper.showCallDialog(zhiyueModel, getActivity(), item.getOwnerTel());
            }
        });
        ImageLoader.getInstance().displayImageUrl(item.getImageId(), (ImageView) findViewById(R.id.aopp_iv_image));
        // 店铺载入后才能下单（发布前的预览共用此布局，不显示下单）
        View placeView = findViewById(R.id.aopp_tv_place);
        placeView.setVisibility(View.VISIBLE);
        placeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
        orderTasks.loadProducts(item.getItemId(), true, true, true, "", "", "", "",
                new AsyncQueryTask.LoadCallback<OrderProductMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, OrderProductMetas result, int count) {
                // Views are removed before the null check, so a failed load leaves an empty
                // product list rather than stale boxes.
                productsLayout.removeAllViews();
                if (result == null || result.getItems() == null) {
                    return;
                }
                for (OrderProductMeta product : result.getItems()) {
                    CheckBox box = new CheckBox(getActivity());
                    box.setText(product.getTitle() + "  ￥" + StringUtils.formatFloat2((float) product.getPrice()));
                    // placeOrder casts this tag back, so each box must carry its OrderProductMeta.
                    box.setTag(product);
                    productsLayout.addView(box);
                }
            }
        });
    }

    /**
     * 勾选的商品各一件下单，店铺的 id 作为下单的 itemId；下单成功即转到付款
     */
    void placeOrder() {
        // LinkedHashMap keeps checked products in on-screen order. Keying by product id means two
        // boxes with the same id collapse into one entry.
        Map<String, PlaceProductData> products = new LinkedHashMap<String, PlaceProductData>();
        for (int i = 0; i < productsLayout.getChildCount(); i++) {
            CheckBox box = (CheckBox) productsLayout.getChildAt(i);
            if (box.isChecked()) {
                OrderProductMeta product = (OrderProductMeta) box.getTag();
                // The quantity is always "1", and the product type is sent in its string form.
                products.put(product.getProductId(), new PlaceProductData("1", String.valueOf(product.getType())));
            }
        }
        // Expects item to have been set by showItem. When nothing is checked, the order is still
        // sent with an empty product map.
        orderTasks.placeOrder(item.getItemId(), "", new HashMap<String, String>(), products, "", "",
                new OrderTasks.OrderOrderCallback() {
            @Override
            public void onResult(Exception e, OrderOrderMeta order) {
                // An order without an id cannot be paid, so it is treated as a failure just like
                // an exception.
                if (e != null || order == null || StringUtils.isBlank(order.getOrder_id())) {
                    notice(R.string.action_fail);
                    return;
                }
                // The order price is cast to float and formatted before being handed to the
                // payment screen along with REQUEST_PAY.
                ServicePaymentPatternActivity.startForResult(getActivity(), order.getOrder_id(),
                        StringUtils.formatFloat2((float) order.getPrice()), "", REQUEST_PAY, null, "");
            }

            @Override
            public void onBegin() {
            }
        });
    }
}
