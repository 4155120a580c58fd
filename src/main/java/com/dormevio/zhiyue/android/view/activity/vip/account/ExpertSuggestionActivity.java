/*
 * Hosts an expert list screen whose content and behaviour live in an ExpertListPresenter.
 * onCreateContent inflates the layout, sets it as the content view, and hands the root view to the
 * presenter. Later pause and destroy events are forwarded to that same presenter. The start helper
 * launches the screen with two string extras. The remaining lifecycle overrides wrap the
 * superclass calls with NetworkBench tracing and state reports.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.article.ExpertListPresenter;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ExpertSuggestionActivity extends ZhiyueSlideActivity {
    private ExpertListPresenter presenter;

    /**
     * Launches the screen from any Context, storing the skill value under EXPERT_SKILL and its
     * display name under EXPERT_SKILL_NAME.
     */
    public static void start(Context ctx, String skill, String skillName) {
        Intent i = new Intent(ctx, ExpertSuggestionActivity.class);
        i.putExtra("EXPERT_SKILL", skill);
        i.putExtra("EXPERT_SKILL_NAME", skillName);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The layout is inflated without a parent so the same root view can be passed both to
        // setContentView and to the presenter.
        View mainView = View.inflate(this, R.layout.layout_expert_suggestion_main, null);
        setContentView(mainView);
        super.initSlidingMenu(false);
        // The presenter is created only here, so onPause and onDestroy depend on onCreateContent
        // having run first.
        presenter = new ExpertListPresenter(this, mainView);
        // Receives the saved state, if any, and null for its second argument.
        presenter.initialize(savedInstanceState,null);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to tear down after the superclass has finished its own destroy
        // work.
        presenter.onDestroy();

    }
    @Override
    protected void onPause() {
        super.onPause();
      presenter.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span covers the superclass's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, leaving key handling unchanged.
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
        // The start is reported before the superclass runs, and the stop in onStop is likewise
        // reported first.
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
