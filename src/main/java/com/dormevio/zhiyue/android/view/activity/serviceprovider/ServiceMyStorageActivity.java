/*
 * Paged list of the signed-in provider's own services. A BaseListAdapter binds each ProductMeta
 * into a row and asks for pages through its load listener. load turns the adapter's item offset
 * into a page number, fetches that page, and then replaces or extends the adapter data. Each
 * request ends by clearing the loading state and setting either an empty message or the has-more
 * flag.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * 我的服务: the signed-in provider's own services, 20 a page; a tap opens the service.
 */
public class ServiceMyStorageActivity extends ZhiyueSlideActivity {

    /**
     * Items per request; also the divisor that turns an item offset into a page number in load.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Shared by the row binder, the load listener and the load callback, which all act on it after
     * onCreateContent.
     */
    BaseListAdapter<ProductMeta> adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceMyStorageActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_loadmore_list);
        initSlidingMenu();
        ((TextView) findViewById(R.id.header_title)).setText("我的服务");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LoadMoreListView listView = (LoadMoreListView) findViewById(R.id.lv_al_list);
        // The rows reuse the order-row layout: title, price with two decimals, a status of 已暂停 or
        // 服务中, and a time span.
        adapter = new BaseListAdapter<ProductMeta>(this, R.layout.item_service_order, listView, null,
                new ListItemSupport.ItemBinder<ProductMeta>() {
                    @Override
                    public void bindView(View view, final ProductMeta product, ListItemSupport.ItemPosition position) {
                        ((TextView) view.findViewById(R.id.iso_tv_title)).setText(product.getTitle());
                        ((TextView) view.findViewById(R.id.iso_tv_price)).setText(String.format("¥%.2f", product.getPrice()));
                        ((TextView) view.findViewById(R.id.iso_tv_status)).setText(product.isSuspendedEx1() ? "已暂停" : "服务中");
                        ((TextView) view.findViewById(R.id.iso_tv_time)).setText(
                                product.getService_time_from() == null ? "" : product.getService_time_from() + " - " + product.getService_time_to());
                        // A tap opens the service detail with no provider, so that screen leaves
                        // its provider line as is.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ServiceDetailInfoActivity.start(getActivity(), null, product.getProduct_id());
                            }
                        });
                    }
                },
                new BaseListAdapter.LoadMoreListener() {
                    @Override
                    public void onLoadFirstPage(boolean refresh) {
                        // The first page and a refresh both start at offset 0, which load treats
                        // as replacing the data.
                        load(0);
                    }

                    @Override
                    public void onLoadMore(List<Object> list) {
                        // The offset is the number of items already held, so the next request
                        // follows on from them.
                        load(list.size());
                    }
                }) {
        };
        // Starts the first load through the adapter's listener.
        adapter.loadData(true);
    }

    @SuppressWarnings("unchecked")
    void load(final int offset) {
        new AsyncQueryTask<ProductMetas>() {
            @Override
            protected void query(AsyncQueryTask<ProductMetas>.QueryResult result) throws Exception {
                // The API is paged from 1: offset 0 gives page 1, offset 20 gives page 2, offset
                // 40 gives page 3.
                result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().listOwnProducts(offset / PAGE_SIZE + 1, PAGE_SIZE);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ProductMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, ProductMetas result, int count) {
                // Loading is ended first, so an error does not leave the list stuck in its loading
                // state.
                adapter.finishLoading();
                if (e != null) {
                    ToastUtils.showError(getActivity(), e);
                    return;
                }
                // A missing response is passed on as a null list.
                List<ProductMeta> products = result == null ? null : result.getData();
                // Offset 0 replaces the current rows, and any other offset appends to them.
                if (offset == 0) {
                    adapter.setData(products);
                } else {
                    adapter.appendData(products);
                }
                // The empty text depends on all rows held, not on this page. Otherwise more pages
                // are offered only when the response has a page that reports more.
                if (adapter.getData().isEmpty()) {
                    adapter.showEmptyText("暂时没有服务");
                } else {
                    adapter.setHasMore(result.getPage() != null && result.getPage().hasMore());
                }
            }
        }).execute();
    }
}
