/*
 * Entry activity for deep links handled with the LinkedME SDK. On creation it starts the app's own
 * launch activity, copies the incoming intent's flags onto it, and marks the launch with the extra
 * "LinkedME_opened" = "1". When the stored intent says the task was brought to the front, onResume
 * calls setImmediate(true) on the LinkedME instance and then finishes this activity. onNewIntent
 * replaces the stored intent so these checks see the latest one. The other lifecycle methods only
 * add NetworkBench tracing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class UriSchemeProcessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug("UriSchemeProcessActivity", "onCreate LinkedME");
        // 1.启动主页面
        PackageManager pckManager = getPackageManager();

        Intent intent = pckManager.getLaunchIntentForPackage(this.getPackageName());

        // Copying the incoming flags makes the launch activity start with the same task behavior
        // the deep-link intent asked for.
        intent.setFlags(getIntent().getFlags());
        // The extra tells the launch activity that it was opened through this deep-link entry.
        intent.putExtra("LinkedME_opened", "1");
        startActivity(intent);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The instance is null-checked before use, so setImmediate is skipped when LinkedME
            // returns no instance.
            if (com.microquation.linkedme.android.LinkedME.getInstance() != null) {
                com.microquation.linkedme.android.LinkedME.getInstance().setImmediate(true);
            }
        }

        // 被带到前台时直接关闭本页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Without setIntent, getIntent in onResume would still return the first intent, and the
     * brought-to-front flag check would read stale flags.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 如果APP正在运行，此时需要重新设置intent
        setIntent(intent);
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
