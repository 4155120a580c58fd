/*
 * Shows a bottom-anchored, full-width confirmation with a message and cancel and confirm buttons.
 * The Builder inflates the layout and sets up the window in its constructor, setContent and the
 * listener setters fill and wire the views, and build attaches the content. Because the dialog is
 * not cancelable, if neither listener setter is called, nothing in this code dismisses it when a
 * button is clicked.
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

public class LiveRoomAlertDialog extends Dialog {

    public LiveRoomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private LiveRoomAlertDialog dialog;
        private View view;
        private TextView content;
        private Button cancel;
        private Button confirm;

        public Builder(Context context) {
            dialog = new LiveRoomAlertDialog(context, R.style.MyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_live_alert, null);
            content = view.findViewById(R.id.content);
            cancel = view.findViewById(R.id.cancel);
            confirm = view.findViewById(R.id.confirm);
            Window window = dialog.getWindow();
            // Bottom gravity, zero decor padding and MATCH_PARENT width, applied through
            // setAttributes, stretch the dialog along the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
            // Blocks the back key, so the user has to answer through a button.
            dialog.setCancelable(false);
        }

        public LiveRoomAlertDialog.Builder setContent(String c) {
            content.setText(c);
            return this;
        }

        public LiveRoomAlertDialog.Builder setCancelClickListener(View.OnClickListener listener) {
            // The caller's listener runs first and then the dialog dismisses itself; a second call
            // replaces the earlier wrapper.
            cancel.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });
            return this;
        }

        public LiveRoomAlertDialog.Builder setConfirmClickListener(View.OnClickListener listener) {
            confirm.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });
            return this;
        }

        /**
         * Attaches the content view, so call this before show; the result is typed as a plain
         * Dialog.
         */
        public Dialog build() {
            dialog.setContentView(view);
            return dialog;
        }

    }
}
