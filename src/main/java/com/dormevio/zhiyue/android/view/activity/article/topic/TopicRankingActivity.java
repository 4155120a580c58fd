/*
 * Shows a topic ranking screen. It reads clip_id from its launch intent and hosts a
 * RankingTopicFragment built from it in aa_container. start is the way to build that intent. The
 * lifecycle overrides wrap each super call in NBS instrumentation, with begin calls before super
 * and end calls after.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.attention.RankingTopicFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TopicRankingActivity extends FrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured creation time includes the base
        // activity's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);

        String clipId = getIntent().getStringExtra("clip_id");

        // commitAllowingStateLoss does not throw if the state has already been saved. In that case
        // the added fragment can be lost when the state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.aa_container, RankingTopicFragment.newInstance(clipId))
                .commitAllowingStateLoss();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The intent key must match the "clip_id" read in onCreate. A null clipId is passed through to
     * the fragment unchanged.
     */
    public static void start(Context context, String clipId) {
        Intent intent = new Intent(context, TopicRankingActivity.class);
        intent.putExtra("clip_id", clipId);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBar() {
        // fitsSystemWindows(true) keeps the content clear of the status bar, which is drawn in the
        // iOS7_d__district colour.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.iOS7_d__district).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin is called before super and end after it, so the timing covers only the restart.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stopping only reports the activity to the state monitor. No end hook follows
        // super.onStop.
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor
                .getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
