/*
 * Shows a ticket list by hosting a TicketListController in the activity's main layout and driving
 * it from the lifecycle: it is built in onCreateContent, reloads data on every resume, and
 * receives pause and destroy. The launch extras type and tabId are read into fields, defaulting to
 * 1 and 0.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TicketListActivity extends FrameActivityBase {
    private TicketListController listView;
    private ZhiyueModel zhiyueModel;
    private int type;
    private int tabId;

    /**
     * Starts from any Context with no result expected; type and tabId travel as intent extras.
     */
    public static void start(Context context, int type, int tabId) {
        Intent intent = new Intent(context, TicketListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The theme is set before setContentView so the layout inflated next uses it.
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_ticket_list);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        type = getIntent().getIntExtra("type", 1);
        tabId = getIntent().getIntExtra("tabId", 0);
        setSlideEnabled(false);
        // The controller is built with fixed arguments rather than type or tabId, and is
        // initialised at once with the saved state.
        listView = new TicketListController(getActivity(), findViewById(R.id.ll_atl_main), "", 1, true);
        listView.initialize(savedInstanceState, null);
    }



    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // loadData runs on every resume, including the first, so returning to this screen fetches
        // the list again.
        if (listView != null) {
            listView.loadData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (listView != null) {
            // Pause and destroy are passed to the controller after the superclass has handled
            // them.
            listView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listView != null) {
            listView.onDestroy();
        }
    }

    @Override
    public void initStatusBar() {
        // Where dark status bar text is unsupported, nothing is set up and immersionBar keeps
        // whatever the superclass gave it; otherwise a white bar with dark icons is applied.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        super.immersionBar = ImmersionBar.with(this);
        super.immersionBar
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so its span includes the superclass's create work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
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
