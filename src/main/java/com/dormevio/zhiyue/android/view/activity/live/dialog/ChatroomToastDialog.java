/*
 * Shows a bottom-anchored, full-width notice with a description and a close button, built through
 * a Builder that inflates the layout and sets up the window in its constructor. It closes by the
 * close button, the back key or a tap outside it.
 */
package com.dormevio.zhiyue.android.view.activity.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

public class ChatroomToastDialog extends Dialog {
    public ChatroomToastDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private ChatroomToastDialog dialog;
        private View view;
        private TextView name;
        private TextView desc;
        private Button closeBtn;

        public Builder(Context context) {
            dialog = new ChatroomToastDialog(context, R.style.MyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_live_toast, null);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            closeBtn = view.findViewById(R.id.close_btn);
            // The close button only dismisses the dialog; no caller callback is attached here, so
            // reacting to closing needs a dismiss listener on the returned Dialog.
            closeBtn.setOnClickListener(view -> dialog.dismiss());
            Window window = dialog.getWindow();
            // Bottom gravity, zero decor padding and MATCH_PARENT width, written back through
            // setAttributes, stretch the dialog across the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
            dialog.setCancelable(true); // 可取消
            dialog.setCanceledOnTouchOutside(true); // 点击外边取消
        }

        public ChatroomToastDialog.Builder setDesc(String d) {
            desc.setText(d);
            return this;
        }

        /**
         * Returns the plain Dialog type; the content view is attached here, so call this before
         * show.
         */
        public Dialog build() {
            dialog.setContentView(view);
            return dialog;
        }

    }
}
