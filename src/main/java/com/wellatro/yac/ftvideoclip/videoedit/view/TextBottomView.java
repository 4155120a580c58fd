/*
 * Builds a black bottom panel in code: an input row (text box, colour button, OK button) above a
 * hidden row of six colour swatches. It edits whichever StickerTextView was last passed to
 * setCurrentStickerText. Typing copies non-empty text onto that sticker, and tapping a swatch sets
 * its colour. Taps on the text box and on the colour button hide or show the swatch row and tell
 * the OnTextBottomOperateListener, which also gets the OK tap, including one made through
 * performOkClick.
 */
package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.yac.ftvideoclip.R;
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnTextBottomOperateListener;
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

/**
 * Bottom panel that edits the current text sticker: an input box (R.id.input_et) whose text goes
 * to the sticker, a row of colours and an OK button.
 */
public class TextBottomView extends BaseBottomView {

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    private EditText input;
    private TextView okButton;
    private LinearLayout colorList;
    private StickerTextView stickerTextView;
    private OnTextBottomOperateListener listener;

    public TextBottomView(Context context) {
        super(context, null, 0);
        init();
    }

    @Override
    protected void init() {
        setBackgroundColor(Color.BLACK);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputBar = new LinearLayout(mContext);
        input = new EditText(mContext);
        input.setId(R.id.input_et);
        input.setTextColor(Color.WHITE);
        input.setHint("添加文字");
        TextView colorButton = new TextView(mContext);
        colorButton.setText("颜色");
        okButton = new TextView(mContext);
        okButton.setText("完成");
        int padding = Utils.dip2px(mContext, 12);
        for (TextView button : new TextView[]{colorButton, okButton}) {
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
        }
        // Width 0 with weight 1 gives the text box all the width the two buttons leave.
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(colorButton);
        inputBar.addView(okButton);
        colorList = new LinearLayout(mContext);
        // Hidden until the colour button is tapped; a tap on the text box hides it again.
        colorList.setVisibility(GONE);
        int size = Utils.dip2px(mContext, 30);
        // Each swatch's handler keeps its own colour and applies it only while a sticker is set;
        // taps before setCurrentStickerText do nothing.
        for (final int color : COLORS) {
            View swatch = new View(mContext);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Margins go only on the left, top and bottom, so the swatches are spaced by padding
            // with no gap after the last one.
            params.setMargins(padding, padding, 0, padding);
            colorList.addView(swatch, params);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stickerTextView != null) {
                        stickerTextView.setTextColor(color);
                    }
                }
            });
        }
        layout.addView(inputBar);
        layout.addView(colorList);
        addView(layout);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box leaves the sticker's text as it is.
                if (stickerTextView != null && s.length() > 0) {
                    stickerTextView.setText(s.toString());
                }
            }
        });
        input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorList.setVisibility(GONE);
                if (listener != null) {
                    listener.onTextEditShow();
                }
            }
        });
        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorList.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onColorListShow();
                }
            }
        });
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOK();
                }
            }
        });
    }

    public void setTextOperateListener(OnTextBottomOperateListener listener) {
        this.listener = listener;
    }

    /**
     * The input box shows the sticker's text, so that editing goes on from it.
     */
    public void setCurrentStickerText(StickerTextView stickerTextView) {
        setCurrentStickerText(stickerTextView, true);
    }

    /**
     * With fillInput false the input box is emptied, as for a new sticker that still shows its
     * placeholder.
     */
    public void setCurrentStickerText(StickerTextView stickerTextView, boolean fillInput) {
        // Detaching first stops the TextWatcher from writing the box's new text onto a sticker.
        // Without it, switching stickers would overwrite the previous sticker with the next one's
        // text.
        this.stickerTextView = null;
        // With fillInput true, a null sticker throws on getText(). With false, null is accepted:
        // the box is cleared and no sticker stays attached.
        input.setText(fillInput ? stickerTextView.getText() : "");
        this.stickerTextView = stickerTextView;
    }

    public void performOkClick() {
        // performClick runs the OK handler set in init(), so callers get the same onOK path as a
        // real tap.
        okButton.performClick();
    }
}
