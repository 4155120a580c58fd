/*
 * Input bar layout that inflates its child layout into itself and caches the text field, post
 * button, media, voice, at and emoticon buttons, icons, and the emoticon, more and image panels in
 * package-private fields. The constructors only call super, so every cached field stays null until
 * initView runs. getRootView returns the bar itself.
 */
package com.dormevio.zhiyue.android.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

public class NativeInputView extends RelativeLayout {
    /**
     * Holds what inflate returned; because this view is passed as the parent, that is this bar
     * itself, so lookups on it search the whole bar.
     */
    private View inflatedView;
    Button postButton;
    LinearLayout normalInput;
    RelativeLayout keyboardContainer;
    LinearLayout emoticonPanel;
    LinearLayout morePanel;
    EmoticonTextEdit textEdit;
    LinearLayout atButton;
    RelativeLayout selectPhotoButton;
    LinearLayout takePhotoButton;
    LinearLayout emoticonButton;
    LinearLayout voiceSwitchButton;
    ImageView cameraIcon;
    ImageView emojiIcon;
    Button cueNumberButton;
    ImageView albumIcon;
    LinearLayout imageHolder;


    public NativeInputView(Context context) {
        super(context);

    }


    public NativeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NativeInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Views from the text field through the keyboard container are looked up inside normalInput
     * and must sit within that container; the emoticon panel, more panel, at button and image
     * holder are found anywhere in the bar.
     */
    protected void initView(Context context) {
        inflatedView = inflate(context, R.layout.layout_native_input_view, this);
        // If the layout has no normal_input view, this is null and the next lookup throws
        // NullPointerException.
        normalInput = (LinearLayout) findViewById(R.id.normal_input);
        textEdit = normalInput.findViewById(R.id.text);
        postButton = normalInput.findViewById(R.id.post_comment);
        voiceSwitchButton = normalInput.findViewById(R.id.btn_switch_to_voice);
        emoticonButton = normalInput.findViewById(R.id.btn_open_emoticon);
        emojiIcon = normalInput.findViewById(R.id.ico_comment_emoji);
        selectPhotoButton = normalInput.findViewById(R.id.btn_select_photo);
        albumIcon = normalInput.findViewById(R.id.ico_comment_album);
        cueNumberButton = normalInput.findViewById(R.id.cue_number);
        takePhotoButton = normalInput.findViewById(R.id.btn_take_photo);
        cameraIcon = normalInput.findViewById(R.id.ico_comment_camera);
        keyboardContainer = normalInput.findViewById(R.id.comment_keyboard);
        emoticonPanel = inflatedView.findViewById(R.id.comment_emoticon_input_panel);
        morePanel = inflatedView.findViewById(R.id.comment_more_input_panel);
        atButton = inflatedView.findViewById(R.id.btn_open_at);
        imageHolder = inflatedView.findViewById(R.id.post_img_holder);
    }

    /**
     * Callers asking this view for its root get the bar, not the topmost view of the window
     * hierarchy that View's version would return.
     */
    @Override
    public View getRootView() {
        return this;
    }
}
