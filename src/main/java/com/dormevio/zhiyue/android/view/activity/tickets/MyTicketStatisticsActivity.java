/*
 * Lists report entries for one ticket in a refreshable list that can load more pages, filtered by
 * one of three statuses picked on a radio group. The ticket id and the selected status live in
 * static fields, set from the intent and the radio group. Each load runs TicketReportLoadTask with
 * TicketReportCallback and a refresh flag. Anonymous users are sent to log in first, and loading
 * starts after a matching result. Switching status clears the adapter and puts the list back into
 * refreshing.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyTicketStatisticsActivity extends ZhiyueSlideActivity implements RadioGroup.OnCheckedChangeListener {

    private RelativeLayout headerLayout;

    private TextView tvTitle;
    private RadioGroup statusRadioGroup;
    private RadioButton buyRadioButton;
    private RadioButton consumeRadioButton;
    private RadioButton refundRadioButton;

    LoadMoreListView listView;
    TicketStatisticsAdapter statisticsAdapter;

    /**
     * The static fields are shared by every instance and outlive the activity; each
     * onCreateContent overwrites currentStatus and ticketId, and offset is never set in this
     * class.
     */
    static int currentStatus = 1;

    static long ticketId;

    static long offset;

    ZhiyueModel zhiyueModel;
    private ZhiyueApplication zhiyueApplication;

    LoadFailedView loadFailedHelper;
    private ViewStub loadFailedStub;
    TextView noDataView;

    /**
     * The type goes under the key "status" and becomes currentStatus; startActivity is used, so no
     * result returns to the caller.
     */
    public static void start(Context context, long ticketId, int type) {
        Intent i = new Intent(context, MyTicketStatisticsActivity.class);
        i.putExtra("ticketId", ticketId);
        i.putExtra("status", type);
        context.startActivity(i);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_my_ticket_statistics);
        zhiyueApplication = (ZhiyueApplication) getApplication();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // A missing extra leaves the status at 1 and the ticket id at 0.
        currentStatus = getIntent().getIntExtra("status", 1);
        ticketId = getIntent().getLongExtra("ticketId", 0);
        initSlidingMenu();
        initView();

        // Anonymous users log in first with request code 1, and onActivityResult starts the first
        // load afterwards.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(getActivity(), 1);
        } else {
            loadStatistics(true);
        }
    }

    private void initView() {

        loadFailedStub = (ViewStub) findViewById(R.id.tickey_list_load_failed_stub);
        // The failed-load helper wraps the stub and gets a reload listener bound to this activity.
        loadFailedHelper = new LoadFailedView(loadFailedStub, new StatisticsReloadListener(this));


        statusRadioGroup = (RadioGroup) findViewById(R.id.mts_rg);
        statusRadioGroup.setOnCheckedChangeListener(this);
        buyRadioButton = (RadioButton) findViewById(R.id.mts_rb_buy);
        consumeRadioButton = (RadioButton) findViewById(R.id.mts_rb_consume);
        refundRadioButton = (RadioButton) findViewById(R.id.mts_rb_refund);
        listView = (LoadMoreListView) findViewById(R.id.tickey_statisics_list);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        tvTitle = (TextView) findViewById(R.id.tv_real_header_title);
        noDataView = (TextView) findViewById(R.id.text_no_any);
        tvTitle.setText("数据报表");
        findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));
        // The adapter starts with no data, and reports arrive later one at a time through
        // addReport.
        statisticsAdapter = new TicketStatisticsAdapter(getActivity(), null);
        listView.setAdapter(statisticsAdapter);
        listView.setOnRefreshListener(new StatisticsRefreshListener(this));
    }

    /**
     * Hides the empty-text view before each load; the refresh flag goes to both the task and the
     * callback.
     */
    final void loadStatistics(boolean refresh) {
        noDataView.setVisibility(View.GONE);
        TicketReportLoadTask task = new TicketReportLoadTask(this, refresh);
        task.setCallback(new TicketReportCallback(this, refresh));
        task.execute();
    }


    final void finishRefresh() {
        stopRefreshIfActive();
    }

    /**
     * Completes the list refresh only while one is running, and otherwise does nothing.
     */
    final void stopRefreshIfActive() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    final boolean hasMoreData() {
        return listView.hasMore();
    }

    final boolean isRefreshing() {
        return listView.isRefreshing();
    }


    public void addReport(TicketReport report) {
        statisticsAdapter.appendReport(report);
    }

    /**
     * Sets the list's own empty text, which is separate from noDataView.
     */
    public void showNoDataText(String text) {
        listView.setNoDataText(text);
        listView.setNoData();
    }

    /**
     * With no more data, the end-of-list footer is shown only when the adapter has rows, so an
     * empty list keeps its no-data state. With more data, a new load-more listener is installed on
     * each call.
     */
    public void updateLoadMoreState(boolean hasMoreData) {
        if (!hasMoreData) {
            if (statisticsAdapter != null && statisticsAdapter.getCount() > 0) {
                listView.setNoMoreData();
            }
        } else {
            listView.setMore(new StatisticsLoadMoreListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when login returns RESULT_FIRST_USER for request 1, or when any request returns
        // RESULT_OK; other results load nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_FIRST_USER) {
            loadStatistics(true);
        } else if (resultCode == Activity.RESULT_OK) {
            loadStatistics(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        // Maps buy, consume and refund to statuses 1, 2 and 3, and keeps the previous status if no
        // button is checked. The adapter is cleared before the list enters refreshing.
        if (buyRadioButton.isChecked()) {
            currentStatus = 1;
        } else if (consumeRadioButton.isChecked()) {
            currentStatus = 2;
        } else if (refundRadioButton.isChecked()) {
            currentStatus = 3;
        }
        statisticsAdapter.clearReport();
        listView.setRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop hooks report to the state monitor before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
