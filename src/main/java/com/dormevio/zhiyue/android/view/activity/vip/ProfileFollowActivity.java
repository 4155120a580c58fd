/*
 * Shows the follow list or the fan list of a given user. The open method puts userId and type into
 * the intent. onCreate sets the layout and sliding menu, reads both extras, and then builds the
 * screen. The title depends on type and on whether the model says userId is the current user. A
 * FollowListFragment made from the same two values is added to the content container only if none
 * is there yet.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.chatting.FollowListFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ProfileFollowActivity extends FrameActivity {

    private String type;

    private String userId;

    /**
     * The type is given as a string. initTitle treats "0" as the follow list and any other value
     * as the fan list.
     */
    public static void open(Activity activity, String userId, String type) {
        Intent intent = new Intent(activity, ProfileFollowActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_follow);
        // Sliding-menu setup runs after setContentView and before the extras are read, and the
        // touch mode is changed only after the menu has been set up.
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        // Both extras must be read before initView, since the title and the fragment are built
        // from them.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        initTitle();

        // The container check stops a second FollowListFragment from being added when the activity
        // is recreated and the fragment manager has already restored one. The isFinishing check
        // skips adding a fragment to a screen that is closing.
        if (!isFinishing() && getSupportFragmentManager().findFragmentById(R.id.fl_pf_content) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_pf_content, FollowListFragment.newInstance(userId, type));
            // commitAllowingStateLoss lets the transaction commit even after the instance state
            // has been saved, without throwing.
            transaction.commitAllowingStateLoss();
        }
    }

    private void initTitle() {
        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        if (StringUtils.equals(type, "0")) { // 0代表关注
            // isMe picks "my" or "TA" in the title, so the same screen works for your own list and
            // for another user's list.
            if (ZhiyueApplication.getInstance().getZhiyueModel().isMe(userId)) {
                headerTitle.setText("我的关注");
            } else {
                headerTitle.setText("TA的关注");
            }
        } else {
            if (ZhiyueApplication.getInstance().getZhiyueModel().isMe(userId)) {
                headerTitle.setText("我的粉丝");
            } else {
                headerTitle.setText("TA的粉丝");
            }
        }
    }

    @Override
    public void initStatusBar() {
        // The status bar is styled only where dark status-bar text is supported.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        // 沉浸式处理
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarColor(R.color.iOS7_l__district)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume, start and stop overrides each pass through to super with agent
        // calls around them, and add no behavior of their own.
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
