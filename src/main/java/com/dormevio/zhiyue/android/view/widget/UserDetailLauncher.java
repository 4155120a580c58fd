package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouMainActivity;

/**
 * Opens a dating user's detail. A user still to be answered (answered false: the user likes me) opens on the
 * card screen, with the user's card in front, where it can be liked back; any other shows the user's picture,
 * name, age, area and words in a dialog.
 */
public class UserDetailLauncher {

    public UserDetailLauncher(Activity activity, JiaoyouItemsBean user, boolean answered) {
        if (!answered) {
            JiaoYouMainActivity.startWithClipAndItem(activity, null, user);
            return;
        }
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        String imageId = user.getImageId();
        if (!TextUtils.isEmpty(imageId)) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, pad * 12, pad * 12);
            // The first of the comma-separated pictures.
            ImageLoader.getInstance().displayImage(imageId.split(",")[0], imageView);
        }
        TextView info = new TextView(activity);
        info.setPadding(0, pad, 0, 0);
        StringBuilder text = new StringBuilder();
        text.append(user.getAge()).append("岁");
        if (!TextUtils.isEmpty(user.getArea())) {
            text.append("  ").append(user.getArea());
        }
        if (!TextUtils.isEmpty(user.getDescription())) {
            text.append('\n').append(user.getDescription());
        }
        info.setText(text);
        layout.addView(info);
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(user.getName()).setView(layout)
                    .setPositiveButton("确定", null).show();
        }
    }
}
