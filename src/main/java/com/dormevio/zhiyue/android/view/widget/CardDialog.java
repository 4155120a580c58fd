package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.image.ImageLoader;

/**
 * Shown when a like on a card is answered: the other user's picture and the server's message.
 */
public class CardDialog extends Dialog {

    final String userId;

    /** userId: the card's user; imageId: that user's picture (may be null); message: the server's text. */
    public CardDialog(Activity activity, String userId, String imageId, String message, String title) {
        super(activity);
        this.userId = userId;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(imageId)) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, pad * 8, pad * 8);
            ImageLoader.getInstance().displayImage(imageId, imageView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(0, pad, 0, pad);
        layout.addView(messageView);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(layout);
    }
}
