/*
 * Lists the grab activities of one clip by title and opens the winner-floor list of the one
 * tapped. The clip id, header title and swipe-back flag arrive as intent extras written by start.
 * load queries the grab manager through AsyncQueryTask and, in its callback, refills both the
 * grabs list and the adapter's titles. The two must stay index-aligned because the click handler
 * maps a row position straight into grabs.
 */
package com.dormevio.zhiyue.android.view.activity.main.sub;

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
 * 拼单栏目：该栏目下的抢楼活动，点选查看中奖楼层
 */
public class GrabActivity extends ZhiyueSlideActivity {

    static final String EXTRA_CLIP_ID = "clipId";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SLIDE_BACK = "slideBack";

    final List<CouponItemMeta> grabs = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView emptyView;
    String clipId;

    /** slideBack: a right swipe closes the page. */
    public static void start(Context context, String clipId, String title, boolean slideBack) {
        Intent intent = new Intent(context, GrabActivity.class);
        intent.putExtra(EXTRA_CLIP_ID, clipId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SLIDE_BACK, slideBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_app_square);
        // Swipe-back defaults to on when the extra is absent.
        initSlidingMenu(getIntent().getBooleanExtra(EXTRA_SLIDE_BACK, true));
        clipId = getIntent().getStringExtra(EXTRA_CLIP_ID);
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        emptyView = (TextView) findViewById(R.id.aas_tv_empty);
        ListView listView = (ListView) findViewById(R.id.aas_list);
        // The adapter holds only titles; the full items stay in grabs at the same positions.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes grabs directly. This holds because handle adds rows and
                // grabs together, in the same order.
                GrabWinnerFloorListActivity.start(getActivity(), String.valueOf(grabs.get(position).getId()));
            }
        });
        load();
    }

    void load() {
        new AsyncQueryTask<GrabArticleMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // clipId is read from the field, so load must run after onCreateContent has set
                // it.
                result.result = ZhiyueApplication.getInstance().getZhiyueModel().getMyGrabManager().loadGrabClipNew(clipId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<GrabArticleMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, GrabArticleMetas result, int count) {
                // Both lists are cleared before refilling, so a repeated load replaces the rows
                // instead of appending to them.
                grabs.clear();
                adapter.clear();
                if (result != null && result.getItems() != null) {
                    grabs.addAll(result.getItems());
                    for (CouponItemMeta grab : grabs) {
                        adapter.add(grab.getTitle());
                    }
                }
                // The empty view shows only when no items arrived, whether or not the query
                // failed.
                emptyView.setVisibility(grabs.isEmpty() ? View.VISIBLE : View.GONE);
                // The text tells a failed load (error set) apart from a plain empty result.
                emptyView.setText(error != null ? R.string.load_data_failed : R.string.no_more);
            }
        }).execute();
    }
}
