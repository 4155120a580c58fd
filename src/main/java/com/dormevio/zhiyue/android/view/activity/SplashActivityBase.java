/*
 * Runs the shared startup steps. It shows the welcome image, then the privacy dialog if the policy
 * has not yet been agreed. Then it asks for phone-state and storage permissions, at most once per
 * 48 hours after a refusal. Once permissions are settled it connects Huawei push, requests boot
 * resources and waits for AppInitManager. After init, member-type apps query the vendor first.
 * Every path then sends handler message 3. A server splash image is downloaded in the background,
 * and splashUrl is set through showSplash for the subclass to use.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.VendorQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.hjq.permissions.XXPermissions;

import io.rong.push.platform.hms.HMSAgent;
import pl.droidsonroids.gif.GifDrawable;

/**
 * 启动页的公共部分：欢迎图、隐私政策与权限、等待应用初始化、启动页广告图。
 * 初始化完成后由 continueStartup 继续（SplashActivity）。
 */
public class SplashActivityBase extends ZhiyueActivity {

    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms, that is two days.
     */
    static final long PERMISSION_REQUEST_INTERVAL = 48 * 60 * 60 * 1000L;

    ZhiyueApplication app;
    Handler handler;
    AppInitManager.EndListener appInitListener;
    GifDrawable welcomeGif;
    Bitmap welcomeBitmap;
    boolean splashUpdated;
    Dialog privacyDialog;
    Dialog permissionDialog;
    /**
     * Counts Huawei push connection attempts made from this screen.
     */
    int hmsConnectTimes;
    View vipLoginButton;
    // 已下载好的启动页广告图
    String splashUrl;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.splash);
        app = (ZhiyueApplication) getApplication();
        // Posts and delayed tasks go through this handler; all of them are removed in onDestroy.
        handler = new SplashBaseHandler(this);
        vipLoginButton = findViewById(R.id.btn_vip_login);
        new WelcomeImageLoadThread(this).start();

        // Without an earlier agreement, nothing else starts until the privacy dialog is answered.
        if (app.isPrivacyAgreed()) {
            requestPermissions();
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public void initStatusBar() {
    }

    /**
     * 隐私政策弹窗：同意后上传同意的版本，不同意则退出
     */
    void showPrivacyDialog() {
        SpannableStringBuilder content = new SpannableStringBuilder(getString(R.string.privacy_dialog_content));
        // Each link is appended after the content text with its own span, so the three policies
        // can be opened from the dialog.
        appendLink(content, getString(R.string.vip_login_protocol), new VipLoginProtocolSpan(this, this));
        appendLink(content, getString(R.string.privacy_policy), new PrivacyPolicySpan(this, this));
        appendLink(content, getString(R.string.privacy_children), new PrivacyChildrenSpan(this, this));
        privacyDialog = createPolicyDialog(getString(R.string.privacy_dialog_title), content,
                new AlertDialogBuilder.ClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming uploads the agreed policy version; the dialog does not close
                        // here.
                        new PrivacyUploadTask(SplashActivityBase.this, app.getPrivacyPolicyVersion())
                                .setCallback(new PrivacyUploadCallback(SplashActivityBase.this)).execute();
                    }
                },
                new AlertDialogBuilder.DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing through the cancel button closes the splash, so the app
                        // cannot start without agreeing.
                        finish();
                    }
                });
    }

    private void appendLink(SpannableStringBuilder content, String text, Object span) {
        int start = content.length();
        content.append("《").append(text).append("》");
        // The span covers the brackets too. For example, with content of length 50 and a
        // 4-character text, the span runs from 50 to 56.
        content.setSpan(span, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 政策弹窗，返回键不关闭
     */
    Dialog createPolicyDialog(String title, CharSequence content, AlertDialogBuilder.ClickListener confirmListener,
                              AlertDialogBuilder.DialogDismissListener dismissListener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_splash_policy, null);
        ((TextView) view.findViewById(R.id.dsp_tv_title)).setText(title);
        TextView contentView = view.findViewById(R.id.dsp_tv_content);
        contentView.setText(content);
        // Without LinkMovementMethod the spans in the content would not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.dsp_btn_confirm).setOnClickListener(new DialogConfirmClickListener(this, confirmListener));
        view.findViewById(R.id.dsp_btn_cancel).setOnClickListener(new DialogDismissClickListener(this, dismissListener));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // setCancelable(false) blocks outside taps, and the key listener blocks the back key, so
        // only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new BackKeyBlockListener(this));
        dialog.show();
        return dialog;
    }

    /**
     * 隐私政策已同意并上传：说明要申请的权限
     */
    void onPrivacyPolicyAccepted() {
        permissionDialog = createPolicyDialog(getString(R.string.permission_policy_title),
                getString(R.string.permission_policy_content),
                new PermissionConfirmClickListener(this), new PermissionDismissCallback(this));
    }

    void onPermissionPolicyAccepted() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        requestPermissions();
    }

    /**
     * 申请权限。被拒绝过的权限两天内不再申请
     */
    void requestPermissions() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        long now = System.currentTimeMillis();
        // The request is skipped only when a permission is missing and the last request was under
        // 48 hours ago; the flow then continues as if the user had answered.
        if (!XXPermissions.isHasPermission(this, permissions)
                && now - app.getUserSettings().getSplashLastRequestPermissionTime() < PERMISSION_REQUEST_INTERVAL) {
            onPermissionsChecked();
            return;
        }
        // The time is stored before asking, so a refusal starts the 48-hour wait from this
        // request.
        app.getUserSettings().setSplashLastRequestPermissionTime(now);
        XXPermissions.with(this).permission(permissions).request(new PermissionCallback(this));
    }

    /**
     * 权限申请结束（无论是否授予）：连接推送，取启动页广告，等待应用初始化
     */
    void onPermissionsChecked() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            hmsConnectTimes++;
            HMSAgent.connect(this, new HuaweiConnectHandler(this));
        }
        app.getZhiyueModel().appBoot(this, new AppBootCallback(this, 1));

        appInitListener = new StartupEndCallback(this);
        // A count under 1 means app init has not ended, so the listener waits for it; otherwise it
        // runs at once. onDestroy removes it in either case.
        if (app.atomicCount.get() < 1) {
            AppInitManager.getInstance().addListener(appInitListener);
        } else {
            appInitListener.doEnd();
        }
    }

    /**
     * 应用初始化完成。会员版先查询用户，其余直接继续
     */
    void onAppInitEnd() {
        Logger.debug("SplashActivityBase", "onAppInitEnd");
        if (app.getAppConfig().getAppType() == 2) {
            new VendorQueryTask(app, new VendorQueryCallback(this)).execute();
        } else {
            // The member path sends the same message once the vendor query and login are done,
            // through onVipLoggedIn.
            handler.sendEmptyMessage(3);
        }
    }

    void onVipLoggedIn() {
        handler.sendEmptyMessage(3);
    }

    /**
     * 初始化后的启动流程，由子类实现
     */
    void continueStartup() {
    }

    /**
     * 服务端下发的启动页图，下载成功后才保存
     */
    void handleAppBoot(AppResource resource) {
        // A missing or blank splash image keeps whatever splashUrl already holds.
        if (StringUtils.isBlank(resource.getSplash())) {
            return;
        }
        String url = ApiUrls.imageUrl(resource.getSplash(), resource.getSplashWidth(), resource.getSplashHeight());
        // The download is tied to the application, not the activity, and submit() fetches without
        // a target view; the listener receives the outcome.
        Glide.with(app).asBitmap().load(url)
                .listener(new SplashImageLoadListener(this, resource)).submit();
    }

    void showSplash(String splash, boolean updated) {
        Logger.debug("SplashActivityBase", "showSplash " + splash + " updated " + updated);
        splashUrl = splash;
    }

    void onSplashFailed() {
        splashUrl = null;
    }

    @Override
    protected void onDestroy() {
        if (appInitListener != null) {
            AppInitManager.getInstance().removeListener(appInitListener);
        }
        // A null token removes every pending message and runnable, including the delayed ones.
        handler.removeCallbacksAndMessages(null);
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }
}
