package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;

/**
 * Shows a post author's contact (name, phone, address and a tip) with a button that dials the
 * phone. In ad mode the dialog names the author as the advertiser.
 */
public class VipBindDialog {

    final Activity activity;
    boolean adMode;

    public VipBindDialog(Activity activity) {
        this.activity = activity;
    }

    public void setAdMode(boolean adMode) {
        this.adMode = adMode;
    }

    /** atom is the post the contact belongs to; its title heads the dialog when it has one. */
    public Dialog show(CardMetaAtom atom, String name, String phone, final String address, String tip) {
        String title = adMode ? "联系商家" : "联系作者";
        if (atom != null && StringUtils.hasContent(atom.getArticleTitle())) {
            title = title + "：" + atom.getArticleTitle();
        }
        StringBuilder message = new StringBuilder();
        if (StringUtils.hasContent(name)) {
            message.append("联系人：").append(name).append('\n');
        }
        message.append("电话：").append(phone);
        if (StringUtils.hasContent(address)) {
            message.append('\n').append("地址：").append(address);
        }
        if (StringUtils.hasContent(tip)) {
            message.append("\n\n").append(tip);
        }
        final String number = phone;
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message.toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.dialPhone(activity, "tel:" + number);
                    }
                })
                .show();
    }
}
