/*
 * A screen where the user picks one of two ad styles: a card style or a written style. Each
 * ProfileADTypeSelectBox gets two description strings and an icon. Clicking a box sets the
 * selected icon on it and the unselected icon on the other. The right header button, labeled
 * "submit", asks each box through isBoxSelected and sends the user on. The card style leads to
 * OtherProfilePostsActivity with flag 2. The written style leads to ProfileADEditActivity with a
 * null draft and flag 2.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.widget.ProfileADTypeSelectBox;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ProfileADTypeSelectActivity extends FrameActivity implements View.OnClickListener {

    private ProfileADTypeSelectBox cardBox;
    private ProfileADTypeSelectBox writeBox;
    /**
     * This is read once when the screen is created and passed on when the card style is chosen.
     */
    private String userId;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_profile_ad_type_select);
        userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
        bindViews();
        setHeaderTitle(R.string.profile_ad_type_select);
    }

    private void bindViews() {
        cardBox = (ProfileADTypeSelectBox) findViewById(R.id.profile_ad_type_selectbox_1);
        writeBox = (ProfileADTypeSelectBox) findViewById(R.id.profile_ad_type_selectbox_2);

        cardBox.setText(getString(R.string.profile_ad_type_desc_1), getString(R.string.profile_ad_type_desc_2));
        writeBox.setText(getString(R.string.profile_ad_type_desc_3), getString(R.string.profile_ad_type_desc_4));

        // The card box starts with the selected icon and the written box with the unselected one,
        // so the screen opens showing the card style as the choice.
        cardBox.setSelectedIcon(R.drawable.icon_profile_advertisement_card);
        writeBox.setUnselectedIcon(R.drawable.icon_profile_advertisement_write_noselect);

        cardBox.setOnClickListener(this);
        writeBox.setOnClickListener(this);
    }

    @Override
    protected void setHeaderTitle(int stringId) {
        super.setHeaderTitle(stringId);
        TextView tvRight = (TextView) findViewById(R.id.btn_header_right_0);
        tvRight.setText("提交");
    }

    @Override
    public void onClick(View v) {
        // The click handling sits between the instrumentation enter and exit calls, so every path
        // through the switch reaches the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.profile_ad_type_selectbox_1:
                cardBox.setSelectedIcon(R.drawable.icon_profile_advertisement_card);
                writeBox.setUnselectedIcon(R.drawable.icon_profile_advertisement_write_noselect);
                break;

            case R.id.profile_ad_type_selectbox_2:
                // Both boxes are set on each click, so the two icons never show the same state
                // after a click.
                cardBox.setUnselectedIcon(R.drawable.icon_profile_advertisement_card_noselect);
                writeBox.setSelectedIcon(R.drawable.icon_profile_advertisement_write);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void btnActionHeaderRight0(View view) {
        // The card box is checked first, so it wins if both boxes report selected. If neither
        // does, a notice asks the user to pick a style.
        if (cardBox.isBoxSelected()) {
            OtherProfilePostsActivity.launchWithFlag(this, userId, 2);
        } else if (writeBox.isBoxSelected()) {
            // A null draft with flag 2 opens an empty editor. It shows the URL row and writes the
            // URL fields on submit.
            ProfileADEditActivity.start(this, null, 2);
        } else {
            notice("请选择一种样式");
        }
    }

    @Override
    public void initStatusBar() {
        // ImmersionBar is used only on devices that support dark status-bar text.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        // 沉浸式处理
        immersionBar = ImmersionBar.with(this);
        // Unlike the other screens here, this one also sets fitsSystemWindows and a keyboard mode.
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.iOS7_l__district)
                .keyboardMode(512)
                .statusBarDarkFont(true)
                .keyboardMode(512)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate brackets super.onCreate with the start and end tracing calls.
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
