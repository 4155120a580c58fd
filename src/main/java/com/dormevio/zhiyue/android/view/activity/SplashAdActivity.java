/*
 * Shows the splash ad full-screen for 3 seconds, then finishes. The splash screen starts it with
 * startActivityForResult and receives its close in onActivityResult. A skip button and a link
 * query also act on it through their own listeners.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;

/**
 * 启动页广告图：展示几秒后关闭，可跳过；有链接时点击打开链接。
 * 由启动页以 startActivityForResult 打开，关闭后启动页进入首页。
 */
public class SplashAdActivity extends ZhiyueActivity {

    // 广告图展示时长
    static final long SHOW_TIME = 3000;

    Handler adHandler;
    Runnable runnable;

    /**
     * Only splashUrl goes into the intent.
     */
    public static void start(Activity activity, String splashUrl, PushVO push, String shareUrl, String draftId,
                             int requestCode, Uri uri) {
        Intent intent = new Intent(activity, SplashAdActivity.class);
        intent.putExtra("splashUrl", splashUrl);
        // The request code is returned in the caller's onActivityResult when this screen finishes.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        ZhiyueApplication application = (ZhiyueApplication) getApplication();
        String splash = getIntent().getStringExtra("splashUrl");
        ImageView adImage = findViewById(R.id.splash_ad_img);
        // The image URL asks for the screen's pixel width and height.
        Glide.with(this).load(ApiUrls.imageUrl(splash, application.getDisplayMetrics().widthPixels,
                application.getDisplayMetrics().heightPixels)).into(adImage);
        findViewById(R.id.btn_skip).setOnClickListener(new SplashSkipClickListener(this));
        new SplashAdLinkQuery(this, application).setCallback(new SplashAdLinkCallback(this)).execute();

        adHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // The screen closes on its own after SHOW_TIME; onDestroy removes the pending finish if
        // the screen closes earlier.
        adHandler.postDelayed(runnable, SHOW_TIME);
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    protected void onDestroy() {
        if (adHandler != null) {
            adHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
