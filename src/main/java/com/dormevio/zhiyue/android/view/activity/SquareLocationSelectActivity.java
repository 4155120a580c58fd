/*
 * Lets the user pick an area from the list of first-level areas and announces the choice. The
 * caller passes a position and a source code as extras. onCreateContent builds the title bar and
 * the list, then asks the model for the areas, with SquareLocationCityCallback receiving the
 * reply. Tapping a row posts a CityPosition event on EventBus with the row index, the adapter item
 * and the source, then closes the screen. addCityFooter can add a blue footer row for a current
 * location. The remaining lifecycle overrides only wrap the framework calls with NetworkBench
 * tracing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.CityPosition;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;
import com.dormevio.zhiyue.android.view.adapter.CityAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

@NBSInstrumented
public class SquareLocationSelectActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener {

    CityAdapter cityAdapter;
    RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    /**
     * Position read from the "POSTION" extra; it is -1 when the caller did not supply one.
     */
    int postion;
    /**
     * Source code read from the "source" extra and copied into every CityPosition event; it is 0
     * when absent.
     */
    private int source;

    /**
     * The extra keys "POSTION" and "source" must match the keys read in loadAreas, including that
     * spelling.
     */
    public static void start(Activity context, int location, int source) {
        Intent intent = new Intent(context, SquareLocationSelectActivity.class);
        intent.putExtra("POSTION", location);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_square_select_main);
        initTitleBar();
        // The adapter is created here, before loadAreas, so it already exists when the area
        // callback runs and when addCityFooter reaches cityAdapter.
        initRecyclerView();
        loadAreas();
    }

    private void loadAreas() {
        this.postion = getIntent().getIntExtra("POSTION", -1);
        this.source = getIntent().getIntExtra("source", 0);
        // The request is asynchronous; this activity and its callback are handed to the model, and
        // the list is not filled here.
        ZhiyueApplication.getInstance().getZhiyueModel().getFirstLevelArea(this, new SquareLocationCityCallback(SquareLocationSelectActivity.this));
    }

    final void addCityFooter(CityMetaBeanDataItem curLocation) {
        // A null location adds no footer and leaves the list unchanged.
        if (curLocation == null) {
            return;
        }
        View v = View.inflate(this, R.layout.textview_city, null);
        // A tap on the footer goes to SquareLocationAppSelectListener, not to onRVItemClick, so it
        // posts no CityPosition event from here.
        v.setOnClickListener(new SquareLocationAppSelectListener(this));
        TextView tv = (TextView) v.findViewById(R.id.tv_tc_city);
        tv.setText(curLocation.getName() + " > ");
        tv.setTextColor(Color.parseColor("#1283FF"));
        cityAdapter.addFooterView(v);

    }

    private void initRecyclerView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_assm);
        // Pull-down refresh is turned off, so the refresh layout only holds the list.
        refreshLayout.setPullDownRefreshEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.rv_assm);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter(recyclerView, R.layout.textview_city);
        cityAdapter.setOnRVItemClickListener(this);
    }

    private void initTitleBar() {
        View iBack = findViewById(R.id.iv_amw_back);
        iBack.setVisibility(View.VISIBLE);
        iBack.setOnClickListener(new SquareLocationCloseListener(this));

        TextView tTitle = (TextView) findViewById(R.id.tv_amw_title);
        tTitle.setText("选择所在区域");
        View iRight = findViewById(R.id.tv_hnw_title_right);
        iRight.setVisibility(View.GONE);

    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        view.setSelected(true);
        // The index i is both the event's position and the index used to fetch the adapter item,
        // so the two always describe the same row.
        EventBus.getDefault().post(new CityPosition(i, cityAdapter.getItem(i), this.source));
        super.finish();
    }

    @Override
    public void initStatusBar() {
        // On devices that cannot show dark status bar icons, the method returns early and the
        // default status bar stays.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The monitor is told before super.onStart and super.onStop, so NetworkBench sees each
        // start and stop before the framework handles it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
