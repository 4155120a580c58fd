/*
 * Builds a dialog in code: a 16sp message above a row of two buttons aligned to the end, all
 * inside 16dp padding. SimpleDialogBuilder collects the message, the button labels and one
 * listener. createDialog makes a new dialog from these values each time it is called. A click
 * hands the dialog itself to onBtnLeftClick or onBtnRightClick; with no listener set, a click does
 * nothing and the dialog stays open.
 */
package com.wellatro.adsdk.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.adsdk.utils.DensityUtil;

/**
 * A message with a left and a right button; the listener decides what each button does,
 * dismissing included.
 */
public class SimpleDialog extends Dialog {

    public interface SimpleListener {
        void onBtnLeftClick(Dialog dialog);

        void onBtnRightClick(Dialog dialog);
    }

    /**
     * Text values are read from the builder here. The click handlers keep the builder and read its
     * listener at click time, so a later setSimpleListener call on the same builder takes effect
     * on an open dialog.
     */
    private SimpleDialog(Context context, SimpleDialogBuilder builder) {
        super(context);
        int padding = DensityUtil.dp2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(builder.message);
        // setTextSize with one argument is in sp.
        message.setTextSize(16);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        // END gravity packs both buttons at the trailing edge, the left button first.
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        // A null label gives a button with empty text.
        buttons.addView(createButton(context, builder.leftBtnStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.simpleListener != null) {
                    builder.simpleListener.onBtnLeftClick(SimpleDialog.this);
                }
            }
        }));
        buttons.addView(createButton(context, builder.rightBtnStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.simpleListener != null) {
                    builder.simpleListener.onBtnRightClick(SimpleDialog.this);
                }
            }
        }));
        root.addView(buttons);
        setContentView(root);
    }

    private static Button createButton(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static class SimpleDialogBuilder {
        private String message;
        private String leftBtnStr;
        private String rightBtnStr;
        private SimpleListener simpleListener;

        public SimpleDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public SimpleDialogBuilder setLeftBtnStr(String leftBtnStr) {
            this.leftBtnStr = leftBtnStr;
            return this;
        }

        public SimpleDialogBuilder setRightBtnStr(String rightBtnStr) {
            this.rightBtnStr = rightBtnStr;
            return this;
        }

        public SimpleDialogBuilder setSimpleListener(SimpleListener simpleListener) {
            this.simpleListener = simpleListener;
            return this;
        }

        /**
         * Each call builds a separate dialog from the builder's current values; the caller still
         * has to show it.
         */
        public SimpleDialog createDialog(Context context) {
            return new SimpleDialog(context, this);
        }
    }
}
