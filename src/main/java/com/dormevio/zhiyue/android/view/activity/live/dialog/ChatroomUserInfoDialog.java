/*
 * Shows a bottom-anchored, full-width card with a user's avatar, name and description, closed by
 * its close button. The Builder's constructor inflates the layout and sets up the window, the
 * setters fill the views and chain in any order, and build attaches the view as content. No
 * cancelable setting is made here, so back-key and outside-touch behavior follow the Dialog
 * defaults and the theme.
 */
package com.dormevio.zhiyue.android.view.activity.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;

public class ChatroomUserInfoDialog extends Dialog {

    protected ChatroomUserInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private ChatroomUserInfoDialog dialog;
        private View view;
        private ImageView img;
        private TextView name;
        private TextView desc;
        private Button closeBtn;

        public Builder(Context context) {
            dialog = new ChatroomUserInfoDialog(context, R.style.MyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_chatroom_userinfo, null);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            closeBtn = view.findViewById(R.id.close_btn);
            // The close button only dismisses the dialog and calls back into no caller code.
            closeBtn.setOnClickListener(view -> dialog.dismiss());
            Window window = dialog.getWindow();
            // Bottom gravity, zero decor padding and MATCH_PARENT width, applied via
            // setAttributes, make the card span the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
        }

        public Builder setImg(String n) {
            // Both null and "" count as empty and show the bundled default avatar. Any other
            // string is parsed as a Uri and handed to ImageLoader with the avatar display options.
            if (!TextUtils.isEmpty(n)) {
                ImageLoader.getInstance().displayImageUri(img, Uri.parse(n), ImageLoader.getAvatarV1Options());
            } else {
                img.setImageResource(R.drawable.default_avatar_ios7);
            }
            return this;
        }

        public Builder setName(String n) {
            name.setText(n);
            return this;
        }

        public Builder setDesc(String d) {
            desc.setText(d);
            return this;
        }

        /**
         * The content view is attached here, so build must run before show.
         */
        public Dialog build() {
            dialog.setContentView(view);
            return dialog;
        }

    }
}
