/*
 * Paged list of service orders, either those the user placed or those received as a provider,
 * chosen by the type extra. A BaseListAdapter binds each order row and asks load for data by item
 * offset. load chooses the API call from the type and then replaces or appends rows. It also sets
 * the empty text or the has-more flag the same way for both types.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMetas;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * The service orders of the signed-in user, 20 a page: the orders they placed
 * (TYPE_MY_ORDER) or, as a provider, the orders they received (TYPE_RECEIVED).
 */
public class ServiceOrderListActivity extends ZhiyueSlideActivity {

    /**
     * Possible values of the type extra; only TYPE_RECEIVED is tested, so any other value, or
     * none, lists the user's own orders.
     */
    public static final String TYPE_MY_ORDER = "order_service_type_my_order_";
    public static final String TYPE_RECEIVED = "order_service_type_my_order_receive";
    static final String EXTRA_TYPE = "type";
    static final int PAGE_SIZE = 20;

    /**
     * Read once from the intent in onCreateContent, and read again by load on every request.
     */
    String type;
    BaseListAdapter<OrderDetailMeta> adapter;

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, ServiceOrderListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_loadmore_list);
        initSlidingMenu();
        // A null or unknown type gets the 我的订单 title.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        ((TextView) findViewById(R.id.header_title)).setText(TYPE_RECEIVED.equals(type) ? "我接的单" : "我的订单");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LoadMoreListView listView = (LoadMoreListView) findViewById(R.id.lv_al_list);
        adapter = new BaseListAdapter<OrderDetailMeta>(this, R.layout.item_service_order, listView, null,
                new ListItemSupport.ItemBinder<OrderDetailMeta>() {
                    // The 1000L keeps the conversion to milliseconds in long arithmetic, so a
                    // value such as 1,700,000,000 seconds cannot overflow even when the getter
                    // returns an int.
                    @Override
                    public void bindView(View view, OrderDetailMeta order, ListItemSupport.ItemPosition position) {
                        ((TextView) view.findViewById(R.id.iso_tv_title)).setText(order.getTitle());
                        ((TextView) view.findViewById(R.id.iso_tv_status)).setText(order.getStatus());
                        ((TextView) view.findViewById(R.id.iso_tv_price)).setText(String.format("¥%.2f", order.getPrice()));
                        // The order time is in seconds.
                        ((TextView) view.findViewById(R.id.iso_tv_time)).setText(DateUtils.formatTime(order.getCreated() * 1000L));
                    }
                },
                new BaseListAdapter.LoadMoreListener() {
                    @Override
                    public void onLoadFirstPage(boolean refresh) {
                        // Offset 0 means the first page, which replaces the rows in handle.
                        load(0);
                    }

                    @Override
                    public void onLoadMore(List<Object> list) {
                        // The next request starts after the rows already held.
                        load(list.size());
                    }
                }) {
        };
        adapter.loadData(true);
    }

    void load(final int offset) {
        // The app id is read before the task is built and then captured by the query.
        final String appId = ZhiyueApplication.getInstance().getAppId();
        new AsyncQueryTask<OrderDetailMetas>() {
            @Override
            protected void query(AsyncQueryTask<OrderDetailMetas>.QueryResult result) throws Exception {
                // TYPE_RECEIVED goes to listOrders and every other type to listInOrders. Both take
                // the item offset itself rather than a page number, but their arguments come in a
                // different order.
                result.result = TYPE_RECEIVED.equals(type)
                        ? ZhiyueApplication.getInstance().getZhiyueApiClient().listOrders(appId, null, PAGE_SIZE, offset)
                        : ZhiyueApplication.getInstance().getZhiyueApiClient().listInOrders(appId, PAGE_SIZE, offset, null);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<OrderDetailMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, OrderDetailMetas result, int count) {
                // Loading ends before the error check, so a failed request also clears the loading
                // state.
                adapter.finishLoading();
                if (e != null) {
                    ToastUtils.showError(getActivity(), e);
                    return;
                }
                List<OrderDetailMeta> orders = result == null ? null : result.getData();
                if (offset == 0) {
                    adapter.setData(orders);
                } else {
                    adapter.appendData(orders);
                }
                // The empty text depends on all rows held, and more pages are offered only when
                // the response's page reports more.
                if (adapter.getData().isEmpty()) {
                    adapter.showEmptyText("暂时没有订单");
                } else {
                    adapter.setHasMore(result.getPage() != null && result.getPage().hasMore());
                }
            }
        }).execute();
    }
}
