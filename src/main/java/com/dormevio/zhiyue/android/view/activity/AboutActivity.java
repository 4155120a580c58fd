package com.dormevio.zhiyue.android.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.community.ArticleHolder;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;
import com.dormevio.zhiyue.android.view.update.UpdateController;

/**
 * About the app: its name and version, its QR code (once the app's share data has loaded), a
 * check for a new version, and the debug switch behind five quick taps on the icon.
 */
public class AboutActivity extends FrameActivity {

    /**
     * Taps on the icon further apart than this (ms) start the count again.
     */
    long period = 1000;
    long lastClickTime;
    int count;
    UserPreferences userSettings;
    ArticleHolder shareCache;
    View shareView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        initSlidingMenu();
        final ZhiyueApplication app = ZhiyueApplication.getInstance();
        userSettings = app.getUserSettings();
        shareCache = app.getArticleHolder();
        ((TextView) findViewById(R.id.aa_tv_name)).setText(app.getAppName());
        TextView versionText = (TextView) findViewById(R.id.aa_tv_version);
        versionText.setText(ZhiyueApplication.getAppVersion());
        TextView buildText = (TextView) findViewById(R.id.aa_tv_build);
        buildText.setText(Build.MODEL + " " + Build.VERSION.RELEASE);
        versionText.setOnClickListener(new ShowViewClickListener(this, buildText));
        findViewById(R.id.aa_iv_icon).setOnClickListener(new EasterEggClickListener(this));
        shareView = findViewById(R.id.aa_tv_share);
        findViewById(R.id.aa_tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UpdateController(app, app.getChannel()).checkUpdate(userSettings, true, AboutActivity.this);
            }
        });
        new ShareAppTask(app.getZhiyueModel()).setCallback(new AboutShareCallback(this)).execute();
    }
}
