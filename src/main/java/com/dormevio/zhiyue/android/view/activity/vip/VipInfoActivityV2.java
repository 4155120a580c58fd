/*
 * Shows the logged-in user's avatar, name, phone and description, and lets the user change the
 * bound phone, edit the description or log out. onCreateContent wires the buttons once. onResume
 * re-reads the user from the shared ZhiyueModel each time the screen comes to the front, and
 * closes the screen when no real user is logged in. The description editor is started for
 * REQUEST_SKILL, and its "job" extra is put on the label in onActivityResult. Logging out runs
 * LogoutTask and finishes with RESULT_OK only when it succeeds.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.task.LogoutTask;
import com.dormevio.zhiyue.android.view.task.StartupTask;

/**
 * 个人资料：头像、昵称、绑定的手机号（可更换）和"我能做什么"，以及退出登录
 */
public class VipInfoActivityV2 extends ZhiyueSlideActivity {

    /**
     * Request code for the description editor; onActivityResult matches on it to take the returned
     * text.
     */
    private static final int REQUEST_SKILL = 301;

    ZhiyueModel zhiyueModel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipInfoActivityV2.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vip_info);
        initSlidingMenu();
        // Kept in a field because the click listeners and showUser read the current user from it
        // when they run, not when they are created.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        ((TextView) findViewById(R.id.header_title)).setText("个人资料");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.avi_ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUser() is read at click time, so the change-phone screen starts from the
                // phone the model holds then.
                VipChangeBindPhoneActivity.launch(getActivity(), zhiyueModel.getUser().getPhone());
            }
        });
        findViewById(R.id.avi_ll_skill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhatICanDoActivity.launch(getActivity(), REQUEST_SKILL, zhiyueModel.getUser().getDesc());
            }
        });
        findViewById(R.id.avi_tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateContent refreshes the fields each time the screen
        // returns, and closes it if the user logged out meanwhile.
        showUser();
    }

    /**
     * Without a logged-in user the screen closes.
     */
    void showUser() {
        User user = zhiyueModel.getUser();
        // An anonymous session counts as logged out even when getUser returns an object.
        if (user == null || zhiyueModel.isUserAnonymous()) {
            finish();
            return;
        }
        ImageLoader.getInstance().displayImageUrl(user.getAvatar(), (ImageView) findViewById(R.id.avi_iv_avatar));
        ((TextView) findViewById(R.id.avi_tv_name)).setText(user.getName());
        ((TextView) findViewById(R.id.avi_tv_phone)).setText(user.getPhone());
        ((TextView) findViewById(R.id.avi_tv_skill)).setText(user.getDesc());
    }

    void logout() {
        new LogoutTask(this).setCallback(new StartupTask.StartupCallback() {
            @Override
            public void onResult(AppStartup appStartup, Exception e) {
                if (e != null) {
                    // On failure the screen stays open and no result is set.
                    notice(R.string.action_fail);
                    return;
                }
                // RESULT_OK tells a caller that started this screen for a result that the user
                // logged out.
                setResult(RESULT_OK);
                finish();
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit with data updates the label here. onResume runs after this
        // callback, and showUser then sets the label again from the model's description.
        if (requestCode == REQUEST_SKILL && resultCode == RESULT_OK && data != null) {
            ((TextView) findViewById(R.id.avi_tv_skill)).setText(data.getStringExtra("job"));
        }
    }
}
