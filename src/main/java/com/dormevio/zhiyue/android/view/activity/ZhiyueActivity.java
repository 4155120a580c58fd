/*
 * Base activity for every screen. onCreate styles the status bar before calling onCreateContent,
 * so subclasses build their views with the bar already set. An optional pay controller set through
 * setPayController receives onResume, onActivityResult and onDestroy. Only one controller is held
 * at a time, and a later set replaces the earlier one.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dormevio.zhiyue.android.article.PayController;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 所有页面的基类：状态栏、内容初始化和提示。
 * 子类在 onCreateContent 中 setContentView 并查找控件。
 */
public class ZhiyueActivity extends FragmentActivity {

    protected ImmersionBar immersionBar;

    // 支付中的控制器，支付结果经由本页面的 onActivityResult 回传
    private PayController payController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is set first, so subclasses may restyle it inside onCreateContent.
        initStatusBar();
        onCreateContent(savedInstanceState);
    }

    /**
     * 页面内容的初始化，onCreate 中调用
     */
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    /**
     * 状态栏样式，默认白底黑字
     */
    public void initStatusBar() {
        // On devices without dark status bar text, nothing is changed and immersionBar stays null;
        // the null check in onDestroy relies on this.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        // A white bar with dark icons, so the icons stay readable.
        immersionBar.statusBarColor("#FFFFFF").statusBarDarkFont(true).init();
    }

    public Activity getActivity() {
        // Lets listener and inner classes get the Activity without an outer-class reference.
        return this;
    }

    public void notice(String message) {
        ToastUtils.showToast(this, message);
    }

    public void notice(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void setPayController(PayController payController) {
        this.payController = payController;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payController != null) {
            payController.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded, so the controller has to pick out its own results.
        if (payController != null) {
            payController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The controller and the bar are released before super.onDestroy finishes the teardown.
        if (payController != null) {
            payController.onDestroy();
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }
}
