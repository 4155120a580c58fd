package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the comment bar at the foot of a screen (a CuttInputView): opens it for a comment or a reply, shows and
 * folds the keyboard and the emoticon panel, collects the text and the picked images, posts the comment and hands
 * the result to the caller's OnMessageSendListener.
 */
public class InputBarController {

    /** Request code of the album pick; the hosts hand 501 and 502 back through onActivityResult. */
    public static final int REQUEST_IMAGE = 501;

    /**
     * Told when the user leaves the bar with the back key, and when the soft keyboard opens or closes.
     */
    public interface OnInputActionListener extends EmoticonTextEdit.BackListener {
        default void onKeyboardChanged(boolean open, int keyboardHeight, int windowBottom) {
        }
    }

    /** Told when a comment was posted; success is false when the request did not go through. */
    public interface OnMessageSendListener {
        void onMessageSent(ActionMessage message, boolean success);
    }

    /** Told when the user taps the closed bar to write a new comment; it answers with setCommentRequest. */
    public interface OnSendListener {
        void sendComment();
    }

    /** Told when the emoticon panel opens or closes. */
    public interface OnPanelListener {
        void onPanelChanged(boolean open);
    }

    /** Told of text to put into the bar. */
    public interface TextCallback {
        void onTextChanged(String text);
    }

    /** What the next comment answers: an article, or one of its comments ("0" when none). */
    public static class CommentRequest {
        final String hint;
        final String articleId;
        final String itemId;
        final String commentId;
        final boolean articleOwner;

        CommentRequest(String hint, String articleId, String itemId, String commentId, boolean articleOwner) {
            this.hint = hint;
            this.articleId = articleId;
            this.itemId = itemId;
            this.commentId = commentId;
            this.articleOwner = articleOwner;
        }

        public static CommentRequest create(String hint, String articleId, String itemId, String commentId,
                                            boolean articleOwner) {
            return new CommentRequest(hint, articleId, itemId, commentId, articleOwner);
        }

        public String getHint() {
            return hint;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCommentId() {
            return commentId;
        }

        public boolean isArticleOwner() {
            return articleOwner;
        }
    }

    final Activity activity;
    final CuttInputView inputView;
    final int type;
    final List<Uri> images = new ArrayList<>();
    EmoticonTextEdit.BackListener backListener;
    OnInputActionListener onInputActionListener;
    OnMessageSendListener onMessageSendListener;
    OnSendListener onSendListener;
    OnPanelListener onPanelListener;
    CommentRequest request;
    String areaId;
    String entry;
    String hint;
    boolean autoExpand;
    boolean keyboardOpen;
    boolean emoticonAdded;

    public InputBarController(Activity activity, CuttInputView inputView, EmoticonTextEdit.BackListener backListener,
                              boolean autoExpand) {
        this(activity, inputView, 1, backListener, autoExpand);
    }

    /** type: 1 normal input, 2 a false keyboard that opens the input when tapped, 3 footer buttons. */
    public InputBarController(Activity activity, CuttInputView inputView, int type,
                              EmoticonTextEdit.BackListener backListener, boolean autoExpand) {
        this.activity = activity;
        this.inputView = inputView;
        this.type = type;
        this.autoExpand = autoExpand;
        inputView.initLayout(activity, type);
        setBackListener(backListener);
        if (type == 2) {
            inputView.falseCommentEdit.setFocusable(false);
            inputView.falseCommentEdit.setOnClickListener(v -> openNew());
            inputView.postFalseButton.setOnClickListener(v -> openNew());
            inputView.normalInputLayout.setVisibility(View.GONE);
        }
        inputView.openEmoticonLayout.setOnClickListener(v -> toggleEmoticonPanel());
        inputView.selectPhotoLayout.setOnClickListener(v -> pickImage());
        inputView.postButton.setOnClickListener(v -> post());
        inputView.commentEdit.setOnClickListener(v -> showKeyboard());
        watchKeyboard();
        if (autoExpand) {
            showKeyboard();
        }
    }

    public void setOnInputActionListener(OnInputActionListener listener) {
        this.onInputActionListener = listener;
    }

    public void setBackListener(EmoticonTextEdit.BackListener backListener) {
        this.backListener = backListener;
        inputView.commentEdit.setCallBack(backListener);
    }

    public void setOnMessageSendListener(OnMessageSendListener listener) {
        this.onMessageSendListener = listener;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public void setOnPanelListener(OnPanelListener listener) {
        this.onPanelListener = listener;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setHint(String hint) {
        this.hint = hint;
        inputView.commentEdit.setHint(hint);
        if (inputView.falseCommentEdit != null) {
            inputView.falseCommentEdit.setHint(hint);
        }
    }

    /** Sets what the next comment answers and opens the bar with the keyboard, its hint naming the target. */
    public void setCommentRequest(CommentRequest request) {
        this.request = request;
        inputView.commentEdit.setHint(request.hint != null && request.hint.length() > 0 ? request.hint : hint);
        inputView.setVisibility(View.VISIBLE);
        if (type == 2) {
            inputView.falseKeyboardLayout.setVisibility(View.GONE);
            inputView.normalInputLayout.setVisibility(View.VISIBLE);
        }
        showKeyboard();
    }

    public void setText(String text) {
        inputView.commentEdit.setText(text);
        inputView.commentEdit.setSelection(inputView.commentEdit.getText().length());
    }

    public CuttInputView getInputView() {
        return inputView;
    }

    public View getRootView() {
        return inputView.getRootView();
    }

    public boolean isInputShowing() {
        return inputView.getVisibility() == View.VISIBLE
                && (keyboardOpen || inputView.emoticonPanel.getVisibility() == View.VISIBLE);
    }

    public void insertEmoticon(Emoticon emoticon) {
        EmotionInputFragment.insertEmoticon(inputView.commentEdit, emoticon);
    }

    /** Deletes the character (or emoticon) before the cursor. */
    public void deleteBackward() {
        EmotionInputFragment.resetInput(inputView.commentEdit);
    }

    /** Folds the emoticon and more panels and the soft keyboard away; the bar stays. */
    public void hideInput() {
        showEmoticonPanel(false);
        inputView.morePanel.setVisibility(View.GONE);
        hideSoftInput();
    }

    /** Hides the whole bar. */
    public void closeInput() {
        hideInput();
        inputView.setVisibility(View.GONE);
    }

    /** The keyboard went down: a false keyboard bar falls back to its closed form unless the panel is open. */
    public void onKeyboardHidden() {
        if (type == 2 && inputView.emoticonPanel.getVisibility() != View.VISIBLE) {
            inputView.normalInputLayout.setVisibility(View.GONE);
            inputView.falseKeyboardLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Clears the text and the picked images and forgets the reply target. */
    public void resetInput() {
        inputView.commentEdit.setText("");
        inputView.commentEdit.setHint(hint);
        images.clear();
        inputView.imgHolder.removeAllViews();
        inputView.cueNumberButton.setVisibility(View.GONE);
        request = null;
    }

    /** Takes back the album pick that the bar started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        images.add(uri);
        ImageView thumb = new ImageView(activity);
        int size = activity.getResources().getDisplayMetrics().densityDpi * 64 / 160;
        thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageURI(uri);
        inputView.imgHolder.addView(thumb);
        inputView.cueNumberButton.setText(String.valueOf(images.size()));
        inputView.cueNumberButton.setVisibility(View.VISIBLE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputView.commentEdit.getWindowToken(), 0);
    }

    void showKeyboard() {
        showEmoticonPanel(false);
        inputView.commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputView.commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    void openNew() {
        if (onSendListener != null) {
            onSendListener.sendComment();
        } else {
            setCommentRequest(request != null ? request : CommentRequest.create(hint, null, null, "0", false));
        }
    }

    void toggleEmoticonPanel() {
        if (inputView.emoticonPanel.getVisibility() == View.VISIBLE) {
            showKeyboard();
        } else {
            hideSoftInput();
            showEmoticonPanel(true);
        }
    }

    void showEmoticonPanel(boolean show) {
        if (show && !emoticonAdded && activity instanceof FragmentActivity) {
            // The grid tells the hosting activity (its EmotionInputListener), which calls insertEmoticon here.
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(R.id.comment_emoticon_input_panel, new EmotionInputFragment()).commit();
            emoticonAdded = true;
        }
        boolean shown = inputView.emoticonPanel.getVisibility() == View.VISIBLE;
        inputView.emoticonPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (shown != show && onPanelListener != null) {
            onPanelListener.onPanelChanged(show);
        }
    }

    private String copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = File.createTempFile("comment", ".img", activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    /** Reports the keyboard opening and closing (the visible frame shrinking by more than a quarter). */
    void watchKeyboard() {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int height = decor.getRootView().getHeight();
                int keyboardHeight = height - frame.bottom;
                boolean open = keyboardHeight > height / 4;
                if (open == keyboardOpen) {
                    return;
                }
                keyboardOpen = open;
                if (onInputActionListener != null) {
                    onInputActionListener.onKeyboardChanged(open, keyboardHeight, frame.bottom);
                }
            }
        });
    }

    /**
     * Uploads the picked images, then posts the text with their ids on the request's article, a reply when it names a
     * comment ("0" names none), off the main thread.
     */
    void post() {
        final String text = inputView.commentEdit.getText().toString().trim();
        final CommentRequest target = request;
        if (target == null || (text.length() == 0 && images.isEmpty())) {
            return;
        }
        final List<ImageDraftImpl> drafts = new ArrayList<>();
        final List<Uri> picked = new ArrayList<>(images);
        final String commentId = "0".equals(target.commentId) ? null : target.commentId;
        inputView.postButton.setEnabled(false);
        new Thread(() -> {
            ActionMessage message;
            boolean success;
            try {
                for (Uri uri : picked) {
                    drafts.add(new ImageDraftImpl(copyToCache(uri), true));
                }
                DraftImageSaver saver = new DraftImageSaver();
                message = saver.uploadImages(ZhiyueApplication.getInstance().getZhiyueModel(), drafts);
                if (message == null) {
                    message = ZhiyueApplication.getInstance().getZhiyueApiClient().commentArticle(text, target.articleId,
                            target.itemId, commentId, target.articleOwner, drafts.isEmpty() ? null : saver.imageIds,
                            null, areaId, entry, null, 0, null);
                }
                success = true;
            } catch (Exception e) {
                message = new ActionMessage(-1, e.getMessage(), true);
                success = false;
            }
            final ActionMessage result = message;
            final boolean sent = success;
            activity.runOnUiThread(() -> {
                inputView.postButton.setEnabled(true);
                if (sent && result.getCode() == 0) {
                    resetInput();
                    hideInput();
                }
                if (onMessageSendListener != null) {
                    onMessageSendListener.onMessageSent(result, sent);
                }
            });
        }).start();
    }
}
