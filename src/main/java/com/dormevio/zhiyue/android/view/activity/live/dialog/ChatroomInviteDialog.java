/*
 * Shows a bottom-anchored, full-width invite prompt with the inviter's name and two buttons. The
 * Builder inflates the layout and sets up the window in its constructor, and the setters fill the
 * name and wrap the button listeners, in any order. build then attaches the inflated view as
 * content. Each wrapped button runs the caller's listener first and then dismisses the dialog.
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

public class ChatroomInviteDialog extends Dialog {

    protected ChatroomInviteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private ChatroomInviteDialog dialog;
        private View view;
        private TextView name;
        private Button cancel;
        private Button confirm;

        public Builder(Context context) {
            // The dialog exists before the view is inflated, so its window can be set up right
            // here in the constructor.
            dialog = new ChatroomInviteDialog(context, R.style.MyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_chatroom_invite, null);
            name = view.findViewById(R.id.name);
            cancel = view.findViewById(R.id.cancel);
            confirm = view.findViewById(R.id.confirm);
            Window window = dialog.getWindow();
            // Bottom gravity, zero decor padding and MATCH_PARENT width stretch the dialog across
            // the bottom edge; the width only takes effect because the attributes are written back
            // with setAttributes.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
            // Not cancelable, so the back key does not close it and the user has to answer with
            // one of the two buttons.
            dialog.setCancelable(false);
        }

        public Builder setInviterName(String n) {
            name.setText(n);
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener listener) {
            // The caller's listener runs before dismiss, so it still sees a showing dialog;
            // calling this setter again replaces the earlier wrapper.
            cancel.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });
            return this;
        }

        public Builder setConfirmClickListener(View.OnClickListener listener) {
            confirm.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });
            return this;
        }

        public ChatroomInviteDialog build() {
            // The content view is attached only here, so build must be called before show.
            dialog.setContentView(view);
            return dialog;
        }

    }
}
