/*
 * Shows a paged list of the user's placed orders, filtered by a type and a status that arrive in
 * the launching intent. start stores the status as an int, and onCreateContent reads it back as a
 * string. The load-more adapter's first-page and next-page hooks both ask OrderTasks for orders
 * with that same type and status. Each request reports to a new PlacedCallback, which keeps the
 * returned metas for the next page request and replaces the adapter's rows with the full item
 * list.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.OrderTasks;

import java.util.List;

/**
 * The shop orders the user placed, of one order type and status, 20 a page.
 */
public class OrderPlacedListActivity extends ZhiyueSlideActivity {

    /**
     * Intent keys shared by start and onCreateContent; both methods must use the same names.
     */
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_STATUS = "status";

    String type;
    String status;
    OrderTasks orderTasks;
    OrderOrderMetas metas;
    BaseListAdapter<OrderOrderMeta> adapter;

    /**
     * status is written as an int extra because onCreateContent reads it with getIntExtra.
     */
    public static void start(Activity activity, String type, int status) {
        Intent intent = new Intent(activity, OrderPlacedListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_STATUS, status);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_loadmore_list);
        initSlidingMenu();
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // The task calls take the status as a string. A missing extra reads as 0 and is sent as
        // "0".
        status = String.valueOf(getIntent().getIntExtra(EXTRA_STATUS, 0));
        orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
        ((TextView) findViewById(R.id.header_title)).setText("我的订单");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LoadMoreListView listView = (LoadMoreListView) findViewById(R.id.lv_al_list);
        // Each order is bound into an item_service_order row, and the list loads through the two
        // hooks below. The price shows with two decimals, so 12.5 appears as ¥12.50, and the
        // seconds timestamp is multiplied by 1000 to give milliseconds.
        adapter = new BaseListAdapter<OrderOrderMeta>(this, R.layout.item_service_order, listView, null,
                new ListItemSupport.ItemBinder<OrderOrderMeta>() {
                    @Override
                    public void bindView(View view, OrderOrderMeta order, ListItemSupport.ItemPosition position) {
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
                        // The refresh flag is ignored, so a refresh and a first load send the same
                        // request.
                        orderTasks.loadOrderPlaced(type, status, new PlacedCallback());
                    }

                    @Override
                    public void onLoadMore(List<Object> list) {
                        // metas is the result kept from the previous load and is passed on so the
                        // next page can follow it. It is null until a first load succeeds.
                        orderTasks.loadMoreOrderPlaced(type, status, metas, new PlacedCallback());
                    }
                }) {
        };
        // Starts the first load after the adapter and its hooks are in place.
        adapter.loadData(true);
    }

    class PlacedCallback implements OrderTasks.OrderPlacedCallback {
        @Override
        public void onBegin() {
        }

        @Override
        public void onResult(Exception e, OrderOrderMetas result, int newAdded, boolean hasMore) {
            // Runs before the error check, so the loading state also ends when a request fails.
            adapter.finishLoading();
            if (e != null) {
                // On failure, metas and the rows on screen stay as they were.
                ToastUtils.showError(getActivity(), e);
                return;
            }
            // A next page answers the whole list loaded so far.
            metas = result;
            adapter.setData(result == null ? null : result.getItems());
            // An empty result shows the empty text instead of setting the more flag.
            if (adapter.getData().isEmpty()) {
                adapter.showEmptyText("暂时没有订单");
            } else {
                adapter.setHasMore(hasMore);
            }
        }
    }
}
