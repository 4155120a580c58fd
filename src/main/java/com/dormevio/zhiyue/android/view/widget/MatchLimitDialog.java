package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;

/**
 * Shown on a card that already matched once the free swipes are used up.
 */
public class MatchLimitDialog {

    public MatchLimitDialog(Activity activity) {
        AlertDialogBuilder.showTipDialog(activity, "今天的匹配次数已用完，明天再来吧");
    }
}
