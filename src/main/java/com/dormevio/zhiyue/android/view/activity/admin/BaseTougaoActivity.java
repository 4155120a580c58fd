package com.dormevio.zhiyue.android.view.activity.admin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * A posting screen with a title, a text and a picture grid. The subclass sets the views, calls
 * setImageListener (which builds the picker on imageGrid), and writes submit and validateInput;
 * the header's right button submits. Leaving with something typed asks first.
 */
public abstract class BaseTougaoActivity extends FrameActivity {

    static final int REQUEST_CODE_PICK_IMAGE = 199;
    static final int MAX_IMAGES = 9;

    public TougaoDraft draft;
    protected int entryType;
    protected EditText postTitle;
    protected EditText postContent;
    protected TextView addImageNotice;
    protected GridView imageGrid;
    public PostArticleImageUploader imagePicker;

    protected abstract void submit();

    protected abstract boolean validateInput();

    /** Builds the picker on imageGrid (set by then) and tells the listener of removed pictures. */
    protected void setImageListener(PostArticleImageUploader.OnImageRemovedListener listener) {
        if (imagePicker == null) {
            int size = (DisplayUtils.getScreenWidth(getActivity(), false) - DisplayUtils.dp2px(getActivity(), 40.0F)) / 4;
            imagePicker = new PostArticleImageUploader(getActivity(), imageGrid, MAX_IMAGES, size, size,
                    DisplayUtils.dp2px(getActivity(), 84), REQUEST_CODE_PICK_IMAGE);
        }
        imagePicker.setOnImageRemovedListener(listener);
    }

    public void btnActionHeaderRight0(View view) {
        submit();
    }

    protected void showToast(String message) {
        notice(message);
    }

    /** Closes the screen, after a confirmation when a title or text was typed. */
    protected void back() {
        boolean typed = (postTitle != null && StringUtils.hasContent(postTitle.getText().toString()))
                || (postContent != null && StringUtils.hasContent(postContent.getText().toString()));
        if (!typed) {
            super.finish();
            return;
        }
        AlertDialogBuilder.showExitConfirm(getActivity(), new AlertDialogBuilder.DialogButtonListener() {
            @Override
            public void onOk() {
                BaseTougaoActivity.super.finish();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
            imagePicker.refreshAdapter();
        }
    }
}
