/*
 * Lists the user's grab activities by title. One query fills both the titles adapter and the
 * parallel grabs list. A tap opens the winner floor list for the grab at that position. An empty
 * or failed load shows the empty view instead.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabArticleMetas;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.grab.GrabWinnerFloorListActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的抢楼：参加过的抢楼活动，点选查看中奖楼层
 */
public class MyGrabActivity extends ZhiyueSlideActivity {

    /**
     * Page size as the string the manager call takes; only one page is requested.
     */
    private static final String PAGE_SIZE = "20";

    /**
     * Filled in the same order as the adapter's titles, so a list position indexes both.
     */
    final List<CouponItemMeta> grabs = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGrabActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_app_square);
        initSlidingMenu();
        ((TextView) findViewById(R.id.header_title)).setText("我的抢楼");
        emptyView = (TextView) findViewById(R.id.aas_tv_empty);
        ListView listView = (ListView) findViewById(R.id.aas_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grab's id is passed to the winner floor list as a string.
                GrabWinnerFloorListActivity.start(getActivity(), String.valueOf(grabs.get(position).getId()));
            }
        });
        load();
    }

    void load() {
        new AsyncQueryTask<GrabArticleMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Requests the first page of PAGE_SIZE items.
                result.result = ZhiyueApplication.getInstance().getZhiyueModel().getMyGrabManager().loadMyGrabNew("", PAGE_SIZE);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<GrabArticleMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, GrabArticleMetas result, int count) {
                // Both lists are cleared before refilling, so a failed load leaves the list empty.
                grabs.clear();
                adapter.clear();
                if (result != null && result.getItems() != null) {
                    grabs.addAll(result.getItems());
                    for (CouponItemMeta grab : grabs) {
                        adapter.add(grab.getTitle());
                    }
                }
                // The empty view shows only when no grabs were loaded. Its text says the load
                // failed when there was an error, and no_more otherwise.
                emptyView.setVisibility(grabs.isEmpty() ? View.VISIBLE : View.GONE);
                emptyView.setText(error != null ? R.string.load_data_failed : R.string.no_more);
            }
        }).execute();
    }
}
