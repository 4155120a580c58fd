/*
 * Hosts an expert list whose behaviour lives in an ExpertListController. The activity inflates its
 * layout, turns sliding off, and gives the controller both itself and the inflated view. Pause,
 * destroy, resume and activity results are passed on to the controller, each behind a null check,
 * because the controller only exists once onCreateContent has run. NetworkBench tracing calls wrap
 * the create, restart, resume and start steps.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ExpertActivity extends ZhiyueSlideActivity {

    private com.dormevio.zhiyue.android.article.ExpertListController expertView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExpertActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Inflated by hand rather than set by resource id, so the same root view can be handed to
        // the controller below.
        View view = View.inflate(this, R.layout.layout_expert_main, null);
        setContentView(view);

        // Sliding is switched off right after the content view is set, so this screen cannot be
        // slid away.
        super.setSlideEnabled(false);

        expertView = new com.dormevio.zhiyue.android.article.ExpertListController(this, view, true);
        // The controller is initialized right away with the saved state and null as its second
        // argument.
        expertView.initialize(savedInstanceState, null);
    }

    @Override
    protected void onDestroy() {
        // The superclass is torn down first, and only then the controller.
        super.onDestroy();

        if (expertView != null) {
            expertView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        // The superclass pauses first, and only then is the controller told.
        super.onPause();

        if (expertView != null) {
            expertView.onPause();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        if (expertView != null) {
            // Each resume notifies the controller with null and false, between the tracing begin
            // and end markers.
            expertView.onUserChanged(null, false);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (expertView != null) {
            // Results reach the controller after the superclass has handled them, with no
            // filtering by request code.
            expertView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the traced
        // span.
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
    protected void onStart() {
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
