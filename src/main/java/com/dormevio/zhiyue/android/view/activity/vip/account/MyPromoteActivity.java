/*
 * Shows a promotion screen with two tappable rows, follow and agree. onCreateContent sets the
 * layout and wires every click through initView, then sets the header title and requests the
 * user's red packet data through the shared ZhiyueModel. Each listener and the data callback
 * receive this activity. When a child screen returns RESULT_OK under request code 1 or 2,
 * onActivityResult opens the matching red package list and reloads the data.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.MyRedPackageListActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class  MyPromoteActivity extends FrameActivity {
    RelativeLayout followLayout;
    RelativeLayout agreeLayout;
    TextView followText;
    TextView agreeText;
    /**
     * Request codes tell the two child screens apart: a code of 1 leads to list type 1, and a code
     * of 2 leads to list type 2.
     */
    int requestCodeFollow=1;
    int requestCodeAgree=2;
    MyRedPacketMeta redPacketMeta;
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_my_promote);
        super.initSlidingMenu(true);
        // initView must follow setContentView because its findViewById lookups need the inflated
        // layout.
        initView();
        setHeaderTitle("推广新玩法");
        loadData();
    }

    private void loadData(){
        // Called once on creation and again after each successful child result, so the screen's
        // data is refetched after every such return.
        ZhiyueApplication.getInstance().getZhiyueModel().toCheckRedPacketMine(this, new PromoteRedPacketCallback(this));
    }

    private void initView(){
        followLayout=findViewById(R.id.fl_my_promote_follow);
        agreeLayout=findViewById(R.id.fl_my_promote_agree);
        followText=findViewById(R.id.tv_my_promote_follow);
        agreeText=findViewById(R.id.tv_my_promote_agree);
        // Each listener is given this activity so it can act on the screen's views and launch
        // child screens.
        followLayout.setOnClickListener(new PromoteFollowClickListener(this));
        agreeLayout.setOnClickListener(new PromoteAgreeClickListener(this));
        findViewById(R.id.btn_header_finish).setOnClickListener(new PromoteFinishClickListener(this));
        findViewById(R.id.btn_header_left).setOnClickListener(new PromoteBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a result under code 2 with RESULT_OK opens list type 2 and then reloads.
        // Any other code, or a result other than RESULT_OK, is handled only by the superclass.
        if (requestCode==requestCodeFollow&&resultCode==RESULT_OK){
            MyRedPackageListActivity.start(getActivity(),1);
            loadData();
        }else if (requestCode==requestCodeAgree&&resultCode==RESULT_OK){
            MyRedPackageListActivity.start(getActivity(),2);
            loadData();
        }
    }

    @Override
    public void initStatusBar() {
        // Without dark status bar font support the method returns early and leaves immersionBar
        // untouched. It does not call the superclass version.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_h__district).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the span includes onCreateContent work done by
        // the superclass.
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
