/*
 * Holds a comment input bar built from one shared layout: a normal text input with its emoticon,
 * photo, camera, voice recording and other controls, plus an optional false keyboard and optional
 * footer buttons. The constructors inflate nothing; a subclass or package code must call
 * initLayout with a type, which inflates the layout and binds the fields of the chosen parts.
 * Types 2 and 3 bind their own extra part and then call initNormalInput, so the normal-input
 * fields are bound for each of the three handled types.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

public class CuttInputView extends RelativeLayout {

    /**
     * Set by initLayout to the result of View.inflate with this as root, which is this view
     * itself.
     */
    public View rootView;

    /**
     * Controls bound by initNormalInput; they stay null until initLayout runs with type 1, 2 or 3.
     */
    LinearLayout normalInputLayout;
    RelativeLayout commentKeyboardLayout;
    LinearLayout morePanel;
    LinearLayout emoticonPanel;
    ImageView emojiIcon;
    LinearLayout openEmoticonLayout;
    ImageView albumIcon;
    RelativeLayout selectPhotoLayout;
    LinearLayout takePhotoLayout;
    ImageView cameraIcon;
    LinearLayout imgHolder;
    EmoticonTextEdit commentEdit;
    Button postButton;
    Button cueNumberButton;
    LinearLayout openAtLayout;
    ImageView switchVoiceIcon;
    LinearLayout switchToVoiceLayout;
    Button recordButton;
    RelativeLayout switchSmsLayout;
    CheckBox switchSmsCheckBox;
    TextView switchSmsText;

    /**
     * Bound only for type 2; null otherwise.
     */
    RelativeLayout falseKeyboardLayout;
    TextView commentCountText;
    EmoticonTextEdit falseCommentEdit;
    Button postFalseButton;

    /**
     * Bound only for type 3; null otherwise.
     */
    RelativeLayout footerButtonsLayout;
    TextView collectText;
    TextView commentText;
    Button changeStatusButton;

    /**
     * Voice recording views, also bound by initNormalInput.
     */
    LinearLayout voiceLayout;
    TextView recordNoticeText;
    TextView recordStartSeconds;
    TextView recordCancelSeconds;
    RelativeLayout cancelRecordLayout;
    RelativeLayout startRecordLayout;
    View voiceBackground;

    public CuttInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CuttInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CuttInputView(Context context) {
        super(context);
    }

    // type: 1 normal input, 2 false keyboard, 3 footer buttons
    protected void initLayout(Context context, int type) {
        // Each call adds another copy of the layout to this view, so this should be called only
        // once.
        rootView = View.inflate(context, R.layout.layout_cutt_input_view, this);
        // Any type other than 1, 2 or 3 inflates the layout but binds no fields.
        switch (type) {
            case 1:
                initNormalInput();
                break;
            case 2:
                initFalseKeyboard();
                break;
            case 3:
                initFooterButtons();
                break;
        }
    }

    private void initFooterButtons() {
        ViewStub footerBtnsStub = (ViewStub) findViewById(R.id.article_second_btn_footer_stub);
        // A ViewStub can be inflated once and is then removed from the hierarchy, so this step
        // works only on the first call.
        footerButtonsLayout = (RelativeLayout) footerBtnsStub.inflate();
        collectText = (TextView) footerButtonsLayout.findViewById(R.id.btn_collect_in_bottom);
        commentText = (TextView) footerButtonsLayout.findViewById(R.id.btn_comment_in_bottom);
        changeStatusButton = (Button) footerButtonsLayout.findViewById(R.id.btn_chang_status);
        initNormalInput();
    }

    private void initNormalInput() {

        // The input-row controls are looked up inside normal_input, while the panels and voice
        // views come from rootView, which is this view.
        normalInputLayout = (LinearLayout) findViewById(R.id.normal_input);
        commentEdit = (EmoticonTextEdit) normalInputLayout.findViewById(R.id.text);
        postButton = (Button) normalInputLayout.findViewById(R.id.post_comment);
        switchToVoiceLayout = (LinearLayout) normalInputLayout.findViewById(R.id.btn_switch_to_voice);
        switchVoiceIcon = (ImageView) normalInputLayout.findViewById(R.id.img_switch_voice);
        openEmoticonLayout = (LinearLayout) normalInputLayout.findViewById(R.id.btn_open_emoticon);
        emojiIcon = (ImageView) normalInputLayout.findViewById(R.id.ico_comment_emoji);
        selectPhotoLayout = (RelativeLayout) normalInputLayout.findViewById(R.id.btn_select_photo);
        albumIcon = (ImageView) normalInputLayout.findViewById(R.id.ico_comment_album);
        cueNumberButton = (Button) normalInputLayout.findViewById(R.id.cue_number);
        takePhotoLayout = (LinearLayout) normalInputLayout.findViewById(R.id.btn_take_photo);
        cameraIcon = (ImageView) normalInputLayout.findViewById(R.id.ico_comment_camera);
        commentKeyboardLayout = (RelativeLayout) normalInputLayout.findViewById(R.id.comment_keyboard);
        emoticonPanel = (LinearLayout) rootView.findViewById(R.id.comment_emoticon_input_panel);
        morePanel = (LinearLayout) rootView.findViewById(R.id.comment_more_input_panel);
        voiceLayout = (LinearLayout) rootView.findViewById(R.id.comment_voice);
        recordButton = (Button) rootView.findViewById(R.id.btn_record);
        recordNoticeText = (TextView) rootView.findViewById(R.id.text_record_notice);
        voiceBackground = rootView.findViewById(R.id.voice_bg);
        startRecordLayout = (RelativeLayout) rootView.findViewById(R.id.lay_start_record);
        cancelRecordLayout = (RelativeLayout) rootView.findViewById(R.id.lay_cancel_record);
        recordStartSeconds = (TextView) rootView.findViewById(R.id.record_start_seconds);
        recordCancelSeconds = (TextView) rootView.findViewById(R.id.record_cancel_seconds);
        imgHolder = (LinearLayout) rootView.findViewById(R.id.post_img_holder);
        openAtLayout = (LinearLayout) rootView.findViewById(R.id.btn_open_at);
        switchSmsLayout = (RelativeLayout) rootView.findViewById(R.id.btn_switch_to_sms);
        switchSmsCheckBox = (CheckBox) rootView.findViewById(R.id.cb_switch_to_sms);
        switchSmsText = (TextView) rootView.findViewById(R.id.tv_switch_to_sms);
    }

    private void initFalseKeyboard() {
        falseKeyboardLayout = (RelativeLayout) rootView.findViewById(R.id.false_comment_keyboard);
        // The false keyboard is made visible only for type 2; the other types leave its visibility
        // as the layout defines it.
        falseKeyboardLayout.setVisibility(View.VISIBLE);
        falseCommentEdit = (EmoticonTextEdit) falseKeyboardLayout.findViewById(R.id.false_text);
        postFalseButton = (Button) falseKeyboardLayout.findViewById(R.id.post);
        commentCountText = (TextView) falseKeyboardLayout.findViewById(R.id.text_count_comment);
        initNormalInput();
    }

    @Override
    public View getRootView() {
        return this;
    }
}
