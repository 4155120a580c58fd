package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;

/**
 * Shown when the user comes back from filling in the dating profile: in the guide (guide true) it tells how the
 * cards work, else that the profile is saved and the cards start.
 */
public class TipDialog {

    public TipDialog(Activity activity, boolean guide) {
        AlertDialogBuilder.showTipDialog(activity, guide ? "右滑喜欢，左滑跳过，上滑超级喜欢" : "资料已完善，开始认识新朋友吧");
    }
}
