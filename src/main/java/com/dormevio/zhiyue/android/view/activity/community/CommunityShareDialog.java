package com.dormevio.zhiyue.android.view.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.ShareAction;

/**
 * The second step of a share to a platform that needs the user's account there (Weibo): show()
 * tells the user the account must be bound first; once the binding screen reports back under one
 * of the share request codes, handleActivityResult sends the share again.
 */
public class CommunityShareDialog {

    public static void show(Activity activity, String platform, int shareMode, int bindRequestCode, int authRequestCode) {
        new AlertDialog.Builder(activity)
                .setMessage("分享失败，请先绑定" + platform + "账号后重试")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * A result under one of the three share request codes that came back OK shares the item to
     * Weibo again; other results are not a share's and are left alone.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, CommunityItem item,
                                            int requestCodeA, int requestCodeB, int requestCodeC) {
        if (requestCode != requestCodeA && requestCode != requestCodeB && requestCode != requestCodeC) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || item == null) {
            return;
        }
        new ShareAction(activity, ZhiyueApplication.getInstance(), item, 0, null, 1).shareToWeibo();
    }
}
