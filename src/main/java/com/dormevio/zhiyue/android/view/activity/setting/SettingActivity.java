/*
 * Settings page built on the slide activity: each row opens another screen, and the logout row
 * runs LogoutTask. Whether the user is anonymous, read from the shared ZhiyueModel, decides both
 * where the profile row leads and whether the logout row is shown. showLoginState refreshes that
 * row on every onResume and after each logout finishes, so it follows logins and logouts made on
 * other screens.
 */
package com.dormevio.zhiyue.android.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.AboutActivity;
import com.dormevio.zhiyue.android.view.activity.FeedbackActivity;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.region.PortalRegionListActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.LogoutTask;
import com.dormevio.zhiyue.android.view.task.StartupTask;

/**
 * 设置：个人资料、切换城市、意见反馈、关于、退出登录
 */
public class SettingActivity extends ZhiyueSlideActivity {

    /**
     * Assigned in onCreateContent and read by the click handlers and showLoginState.
     */
    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        ((TextView) findViewById(R.id.header_title)).setText("设置");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.as_tv_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An anonymous user has no profile yet, so the row leads to login instead of the
                // profile editor.
                if (zhiyueModel.isUserAnonymous()) {
                    VipLoginActivity.start(getActivity());
                } else {
                    VipInfoActivityV2.start(getActivity());
                }
            }
        });
        findViewById(R.id.as_tv_region).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalRegionListActivity.start(getActivity(), null);
            }
        });
        findViewById(R.id.as_tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });
        findViewById(R.id.as_tv_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        findViewById(R.id.as_tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback reports success only when no exception came back, then hides the
                // logout row if the user is now anonymous.
                new LogoutTask(getActivity()).setCallback(new StartupTask.StartupCallback() {
                    @Override
                    public void onResult(AppStartup appStartup, Exception e) {
                        notice(e == null ? R.string.action_success : R.string.action_fail);
                        showLoginState();
                    }
                }).execute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here because a login or logout on another screen changes the state while this
        // page is paused.
        showLoginState();
    }

    /**
     * Logout is offered only to a signed-in user; GONE also removes the row from the layout.
     */
    void showLoginState() {
        findViewById(R.id.as_tv_logout).setVisibility(zhiyueModel.isUserAnonymous() ? View.GONE : View.VISIBLE);
    }
}
