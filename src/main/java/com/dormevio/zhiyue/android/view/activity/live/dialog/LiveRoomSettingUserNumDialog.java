/*
 * Lets the user pick a count of 1, 2 or 3 in a radio group and reports it when the confirm button
 * is tapped. The Builder's num field follows the checked radio button through a change listener.
 * The confirm wrapper stores num in the clicked view's tag, calls the caller's listener and then
 * dismisses. num starts at 1 and changes only through that listener, which is attached after
 * inflation, so a button checked in the layout itself does not update it.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dormevio.zhiyue.android.R;

public class LiveRoomSettingUserNumDialog extends Dialog {

    protected LiveRoomSettingUserNumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private LiveRoomSettingUserNumDialog dialog;
        private View view;
        private Button confirm;
        private RadioGroup radiogroup;
        private RadioButton ren1;
        private RadioButton ren2;
        private RadioButton ren3;

        /**
         * Current selection; 1 until the radio group reports a change.
         */
        int num = 1;

        public Builder(Context context) {
            dialog = new LiveRoomSettingUserNumDialog(context, R.style.MyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_user_num, null);
            // The confirm action is bound to the view with the close_btn id.
            confirm = view.findViewById(R.id.close_btn);
            radiogroup = view.findViewById(R.id.choose_user_num_layout);
            ren1 = (RadioButton) view.findViewById(R.id.radio1);
            ren2 = (RadioButton) view.findViewById(R.id.radio2);
            ren3 = (RadioButton) view.findViewById(R.id.radio3);
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Unmatched ids, such as -1 when the group's check is cleared, leave num at
                    // its previous value.
                    switch (i) {
                        case R.id.radio1:
                            num = 1;
                            break;
                        case R.id.radio2:
                            num = 2;
                            break;
                        case R.id.radio3:
                            num = 3;
                            break;
                    }
                }
            });
            Window window = dialog.getWindow();
            // Bottom gravity, zero decor padding and MATCH_PARENT width, applied via
            // setAttributes, make the dialog span the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
        }

        public LiveRoomSettingUserNumDialog.Builder setConfirmClickListener(View.OnClickListener listener) {
            confirm.setOnClickListener(view -> {
                // The tag is set on each click, so it always carries the latest pick; e.g.
                // choosing radio2 and then confirming lets the listener read (Integer)
                // view.getTag() as 2.
                view.setTag(num);
                listener.onClick(view);
                dialog.dismiss();
            });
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
