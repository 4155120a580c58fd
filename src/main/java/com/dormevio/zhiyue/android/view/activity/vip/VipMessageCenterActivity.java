/*
 * Opens the inherited message list for the current user. It puts the user id from ZhiyueModel in
 * the "MSG_ID" extra and starts the list for the caller's request code.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.MsgListActivity;

/**
 * 消息中心：当前用户的消息列表（与 MsgListActivity 相同，以用户 id 取消息）
 */
public class VipMessageCenterActivity extends MsgListActivity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VipMessageCenterActivity.class);
        intent.putExtra("MSG_ID", ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        activity.startActivityForResult(intent, requestCode);
    }
}
