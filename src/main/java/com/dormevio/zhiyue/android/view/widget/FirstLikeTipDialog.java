package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;

/**
 * Shown once per user, on the first card that the user likes: what a like does.
 */
public class FirstLikeTipDialog {

    public FirstLikeTipDialog(Activity activity) {
        AlertDialogBuilder.showTipDialog(activity, "右滑表示喜欢对方，对方也喜欢你时就可以开始聊天了");
    }
}
