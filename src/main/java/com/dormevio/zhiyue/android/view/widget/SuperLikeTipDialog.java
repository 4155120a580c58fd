package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;

/**
 * Shown on the first press of the up button: what a super like does.
 */
public class SuperLikeTipDialog {

    public SuperLikeTipDialog(Activity activity) {
        AlertDialogBuilder.showTipDialog(activity, "上滑表示超级喜欢，对方会优先看到你");
    }
}
