/*
 * Shows one of several "like" lists, choosing the header title and the empty-state text from the
 * int "type" extra. It then hands the intent to a JiaoYouLikeListView presenter. Type 6 gets its
 * own title but is rewritten to 2 in the intent before the presenter receives it, so it loads the
 * same list as type 2. The presenter is refreshed on every resume and destroyed with the activity,
 * and the other lifecycle overrides report to the NBS agent.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class JiaoYouLikeListActivity extends ZhiyueSlideActivity {
    /**
     * Created in onCreateContent. The null checks in onResume and onDestroy cover the case where
     * it was never built.
     */
    private JiaoYouLikeListView presenter;

    /**
     * The int becomes the "type" extra. Values outside 1 to 6 match no case, so the layout's
     * default title and empty text stay.
     */
    public static void startWithType(Context context, int i) {
        Intent intent = new Intent(context, JiaoYouLikeListActivity.class);
        intent.putExtra("type", i);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_jiao_you_like_list);
        super.initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);
        this.presenter = new JiaoYouLikeListView(this);

        findViewById(R.id.header_finish).setOnClickListener(new CloseLikeListListener(this));

        TextView tvTitle = (TextView) findViewById(R.id.header_title);
        TextView tvEmpty = (TextView) findViewById(R.id.ajyll_tv_empty);

        // A missing extra falls back to 1, the list of people the user likes.
        switch (getIntent().getIntExtra("type", 1)) {
            case 1:
                tvTitle.setText("我喜欢的人");
                tvEmpty.setText("暂时没有喜欢的人");
                break;
            case 2:
                tvTitle.setText("喜欢我的人");
                tvEmpty.setText("暂时没有喜欢我的人");
                break;
            case 3:
                tvTitle.setText("我超级喜欢的人");
                tvEmpty.setText("暂时没有超级喜欢的人");
                break;
            case 4:
                tvTitle.setText("互相喜欢的人");
                tvEmpty.setText("暂时没有互相喜欢的人");
                break;
            case 5:
                tvTitle.setText("超级喜欢我的人");
                tvEmpty.setText("暂时没有超级喜欢我的人");
                break;
            // Type 6 uses a greeting title and reuses type 2's empty text.
            case 6:
                tvTitle.setText("打招呼");
                tvEmpty.setText("暂时没有喜欢我的人");
                // the list itself is loaded as type 2
                getIntent().putExtra("type", 2);
                break;
        }

        // This call must come after the switch so the presenter sees the type rewritten for case
        // 6.
        this.presenter.initialize(bundle, getIntent());
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (this.presenter != null) {
            // Refreshes the list on every resume, the first one included.
            this.presenter.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void initStatusBar() {
        // Without dark status-bar font support, the bar is left untouched.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
