/*
 * Screen that hosts a single JobListFragment, configured by a page type and a type that are passed
 * through the launch intent. start builds that intent, and onCreateContent reads it back, adds the
 * fragment in one transaction, and sets a dark status bar font where the device supports it. The
 * lifecycle overrides wrap the base calls with performance instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.fragment.zhipin.JobListFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 用户哪些投递了简历
 */
@NBSInstrumented
public class SendedResumeJobActivity extends FrameActivityBase {

    JobListFragment resumeFragment;
    /**
     * Starts as a blank Fragment so the first hide in initFragments has a target; afterwards it
     * tracks the fragment being shown.
     */
    private Fragment currentFragment = new Fragment();

    private int pageType = 0;
    private int type = 0;

    public static void start(Context context, int pageType, int type) {
        Intent intent = new Intent(context, SendedResumeJobActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_sended_resume_job_list);
        // start always sets page_type, so the default of 1 applies only when another intent
        // launches the activity without it. type defaults to 0.
        pageType = getIntent().getIntExtra("page_type", 1);
        type = getIntent().getIntExtra("type", 0);
        // commitAllowingStateLoss does not throw if the state was already saved, but in that case
        // the transaction can be lost when the activity is restored.
        initFragments().commitAllowingStateLoss();
        initImmersionBar();
    }

    /**
     * Returns the transaction uncommitted, and the caller commits it. The fragment receives
     * page_type as an int but type as a String, so type 3 arrives as "3". If the fragment is
     * already added it is shown instead of added again. Exceptions are logged, and the partly
     * built transaction is still returned.
     */
    private FragmentTransaction initFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        try {
            if (resumeFragment == null) {
                resumeFragment = new JobListFragment();
                Bundle b = new Bundle();
                b.putInt("page_type", pageType);
                b.putString("type", type + "");
                resumeFragment.setArguments(b);
            }
            if (!resumeFragment.isAdded()) {
                if (currentFragment != null)
                    ft.hide(currentFragment);
                ft.add(R.id.fragment_content, resumeFragment, resumeFragment.getClass().getName());
            } else {
                ft.hide(currentFragment).show(resumeFragment);
            }
            currentFragment = resumeFragment;
        } catch (Exception e) {
            Logger.errorWithThrowable("SendedResumeJobActivity", "initFragments  error ", e);
        }
        return ft;
    }

    public void initImmersionBar() {
        // Skipped on devices that lack dark status bar font support, which leaves the default bar
        // in place.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key event through unchanged.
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
