/*
 * Opens an interaction page for a single ClipMeta, which start passes as a serializable extra.
 * onCreateContent inflates the layout and reads the clip, then hands both to a MutualController
 * that does the page's work; the activity adds only the back button. onPause, onDestroy, finish
 * and onActivityResult are forwarded to that controller, each behind a null check because the
 * controller exists only after onCreateContent. The status bar is themed only where the bar
 * library supports dark status-bar text.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 互动活动
 */
@ThreadCount(2)
@NBSInstrumented
public class MutualActivity extends ZhiyueSlideActivity {

    /**
     * Read from the "tag_clipmeta" extra; it is null when the activity is started without that
     * extra, and it is passed to the controller unchanged.
     */
    private ClipMeta clipMeta;
    MutualController mutualHelper;

    public static final void start(Context context, ClipMeta clipMeta) {
        Intent intent = new Intent(context, MutualActivity.class);
        intent.putExtra("tag_clipmeta", clipMeta);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_mutual_main, null);
        setContentView(view);
        initSlidingMenu();
        clipMeta = (ClipMeta) getIntent().getSerializableExtra("tag_clipmeta");

        mutualHelper = new MutualController(this, view, 0);
        // The clip is set before initialize runs, so it is already in place during initialization.
        mutualHelper.setClipMeta(clipMeta);
        mutualHelper.initialize(savedInstanceState, null);

        ImageView backBtn = (ImageView) findViewById(R.id.iv_amw_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The controller is released first and the base class is torn down after it.
        if (mutualHelper != null) {
            mutualHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unlike onDestroy, the base class pauses first and the controller second.
        super.onPause();
        if (mutualHelper != null) {
            mutualHelper.onPause();
        }
    }

    @Override
    public void finish() {
        if (mutualHelper != null) {
            mutualHelper.finish();
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mutualHelper != null) {
            mutualHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initStatusBar() {
        // Without dark-font support the method returns before assigning immersionBar, so the bar
        // keeps its default look.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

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
