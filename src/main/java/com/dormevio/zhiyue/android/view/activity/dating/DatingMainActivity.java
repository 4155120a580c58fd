/*
 * Hosts the dating section's main page. It passes the layout's main container and the clip id from
 * the intent to a DatingTabController. Each lifecycle event the activity receives (resume, pause,
 * destroy and activity results) is forwarded to that controller. onCreate and onResume are wrapped
 * in the NBS instrumentation calls that mark the start and end of each step.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 交友栏目的主页：底部标签由 DatingTabController 按服务器菜单建立。
 */
@NBSInstrumented
public class DatingMainActivity extends FrameActivityBase {

    /**
     * Set in onCreateContent; each forwarding method checks it for null, so an event arriving
     * while it is unset does nothing.
     */
    private DatingTabController controller;

    public static void start(Context context, String clipId) {
        Intent intent = new Intent(context, DatingMainActivity.class);
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_dating_main);
        String clipId = getIntent().getStringExtra("clipId");
        controller = new DatingTabController(getActivity(), findViewById(R.id.adm_ll_main), clipId);
        controller.initialize(savedInstanceState, null);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Each resume calls onUserChanged with true, so the controller can refresh after the user
        // comes back from another screen.
        if (controller != null)
            controller.onUserChanged(null, true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (controller != null)
            controller.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null)
            controller.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (controller != null)
            controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the work done
        // inside super.onCreate is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
