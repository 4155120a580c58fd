/*
 * On any click, shows a dialog built from three string resources: create_red_package as the title,
 * red_package_summary as the text and btn_ok for its button, with null as the final argument.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * Explains what a red packet does.
 */
class RedPacketAboutClickListener implements View.OnClickListener {

    final RedPacketCreateActivity activity;

    RedPacketAboutClickListener(RedPacketCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogBuilder.showMessageDialog(activity, activity.getString(R.string.create_red_package),
                activity.getString(R.string.red_package_summary), activity.getString(R.string.btn_ok), null);
    }
}
