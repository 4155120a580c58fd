/*
 * Drives a page's comment footer by looking up the text field in the host activity on every use,
 * never keeping a reference to it. The current draft names the article, item and comment being
 * answered. loadDraft fills the field from a per-user draft store. submit posts on a background
 * thread and then, on the UI thread, clears the stored draft and the input through
 * onCommentSuccess before it tells the callback. Images arrive through onActivityResult, and only
 * the first of them is sent. Keyboard open and close are reported to the emoticon callback, and
 * closing the input also hides the voice recorder's panel.
 */
package com.dormevio.zhiyue.android.view.activity.article.commentview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.dao.CommentDao;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment footer of the article and video pages: the text field (id text), the voice
 * recorder, the images picked for the comment and the draft kept per reply target.
 */
public class CommentController {

    /**
     * What is being answered: the hint (reserved text) shown in the empty field and the comment
     * replied to (null or "0" for the article itself).
     */
    public static class CommentDraft {
        private final String reservedText;
        private final String articleId;
        private final String commentId;
        private final String itemId;

        public CommentDraft(String reservedText, String articleId, String commentId, String itemId) {
            this.reservedText = reservedText;
            this.articleId = articleId;
            this.commentId = commentId;
            this.itemId = itemId;
        }

        public String getReservedText() {
            return reservedText;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getItemId() {
            return itemId;
        }
    }

    /** Told when a comment sent from the footer was answered; comment is null when it failed. */
    public interface CommentControllerCallback {
        void onCommentPosted(ActionMessage result, ArticleComment comment);
    }

    /** Told when the user asks for more input than the footer offers (the full-screen editor). */
    public interface FurtherInputListener {
        void onFurtherInput(CommentDraft draft, String content);
    }

    /** Told when the field is tapped while the footer is collapsed. */
    public interface DirectInputListener {
        void onDirectInput();
    }

    final Activity activity;
    final VoiceCommentRecorder voiceRecorder;
    final int loginRequestCode;
    final boolean anonymous;
    final CommentDraft defaultDraft;
    final int pickRequestCode;
    final int cameraRequestCode;
    final View imageHolder;
    /**
     * Starts as defaultDraft, and clearInput sets it back to defaultDraft; submit uses
     * defaultDraft when this is null.
     */
    CommentDraft currentDraft;
    /**
     * "0" stands for a top-level comment on the article rather than a reply.
     */
    String replyToId = "0";
    String userId;
    String entry;
    String areaId = "0";
    boolean isAuthor;
    boolean textMode = true;
    /**
     * Kept by this class from its own show and hide calls; it is not read back from the system
     * keyboard.
     */
    boolean inputShown;
    boolean visible = true;
    /**
     * setImageList replaces this with a copy, so later changes to the caller's list do not reach
     * it.
     */
    List<ImageDraftImpl> images = new ArrayList<>();
    CommentControllerCallback commentControllerCallback;
    FurtherInputListener furtherInputListener;
    DirectInputListener directInputListener;
    EmoticonInputHelper.EmoticonInputCallback emoticonInputCallback;
    /**
     * Drafts are keyed by user id, type, article id and comment id.
     */
    private final CommentDao commentDraftStore;

    public CommentController(Activity activity, VoiceCommentRecorder voiceRecorder, int loginRequestCode, boolean anonymous,
                             CommentDraft defaultDraft, int pickRequestCode, int cameraRequestCode, View imageHolder) {
        this.activity = activity;
        this.voiceRecorder = voiceRecorder;
        this.loginRequestCode = loginRequestCode;
        this.anonymous = anonymous;
        this.defaultDraft = defaultDraft;
        this.currentDraft = defaultDraft;
        this.pickRequestCode = pickRequestCode;
        this.cameraRequestCode = cameraRequestCode;
        this.imageHolder = imageHolder;
        // Read once here; onInputRequestResult reads it again after a login so that new drafts are
        // keyed to the logged-in user.
        this.userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
        this.commentDraftStore = new CommentDao(activity);
    }

    /**
     * This looks the view up on each call and may return null when the layout has no R.id.text, so
     * every caller checks for null.
     */
    EmoticonTextEdit textEdit() {
        return (EmoticonTextEdit) activity.findViewById(R.id.text);
    }

    /**
     * Calling this again replaces both click listeners. It does nothing at all when the text field
     * is missing.
     */
    public void setupInput() {
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            View post = activity.findViewById(R.id.post);
            if (post != null) {
                post.setOnClickListener(v -> submit());
            }
            edit.setOnClickListener(v -> {
                // The direct-input listener is told only when the input was closed, so tapping a
                // field that is already open does not fire it again; the panel is shown either
                // way.
                if (!inputShown && directInputListener != null) {
                    directInputListener.onDirectInput();
                }
                showInputPanel();
            });
        }
    }

    /**
     * The field's current text is replaced by the stored draft text, or by "" when none is stored.
     */
    public void refreshInput() {
        setupInput();
        loadDraft(currentDraft);
    }

    /**
     * Only the text field is hidden or shown; the post button and the voice panel keep their
     * visibility.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            edit.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isInputShown() {
        return inputShown;
    }

    public void showInputPanel() {
        // The flag is set even when the field is missing, and the keyboard callback is told the
        // keyboard is open in every case.
        inputShown = true;
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            edit.requestFocus();
            ViewUtils.hideOrShowKeyboard(edit, activity, false);
        }
        notifyKeyboard(true);
    }

    public void hideInputPanel() {
        // The old value is taken before the reset, because it decides whether a close is reported
        // below.
        boolean wasShown = inputShown;
        inputShown = false;
        if (voiceRecorder != null) {
            voiceRecorder.hideVoicePanel();
        }
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            ViewUtils.hideOrShowKeyboard(edit, activity, true);
        }
        // only a keyboard that was open reports that it closed
        if (wasShown) {
            notifyKeyboard(false);
        }
    }

    private void notifyKeyboard(boolean open) {
        if (emoticonInputCallback != null) {
            // This class does not measure the keyboard, so it passes 0 for both size arguments.
            emoticonInputCallback.onKeyboardVisibilityChanged(open, 0, 0);
        }
    }

    public boolean isTextMode() {
        return textMode;
    }

    /**
     * This only hides the voice panel; it does not open the keyboard.
     */
    public void switchToTextMode() {
        textMode = true;
        if (voiceRecorder != null) {
            voiceRecorder.hideVoicePanel();
        }
    }

    /** Whether the input is open; restoreInputState opens or closes it again. */
    public boolean getInputState() {
        return inputShown;
    }

    /**
     * Meant to be given a value read earlier from getInputState, so that an open input opens again
     * and a closed one closes.
     */
    public void restoreInputState(boolean shown) {
        if (shown) {
            showInputPanel();
        } else {
            hideInputPanel();
        }
    }

    /** Forgets the reply target, the typed text and the images. */
    public void clearInput() {
        // The hint last set by loadDraft stays, and drafts in the store are not deleted here.
        replyToId = "0";
        currentDraft = defaultDraft;
        images.clear();
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            edit.setText("");
        }
    }

    public CommentDraft getDefaultDraft() {
        return defaultDraft;
    }

    public CommentDraft getCurrentDraft() {
        return currentDraft;
    }

    public void setCurrentDraft(CommentDraft draft) {
        this.currentDraft = draft;
    }

    /**
     * Shows the draft: its hint, and the text saved for its reply target if any.
     */
    public void loadDraft(CommentDraft draft) {
        if (draft == null) {
            return;
        }
        currentDraft = draft;
        // A null or blank comment id becomes "0", so all top-level drafts for one article share
        // one store key.
        String commentId = StringUtils.isBlank(draft.getCommentId()) ? "0" : draft.getCommentId();
        replyToId = commentId;
        EmoticonTextEdit edit = textEdit();
        if (edit == null) {
            return;
        }
        // A draft without reserved text leaves the previous hint in place.
        if (StringUtils.hasContent(draft.getReservedText())) {
            edit.setHint(draft.getReservedText());
        }
        // The type is always "article" here. saveDraft callers must store the same type and the
        // normalized id ("0" rather than blank) for their draft to be found.
        CommentContentTable saved = commentDraftStore.findComment(userId, "article", draft.getArticleId(), commentId);
        edit.setText(saved != null ? saved.getCommentText() : "");
        // This puts the cursor after the loaded text.
        edit.setSelection(edit.getText().length());
    }

    /** Keeps the text typed for one reply target (only written when it changed). */
    public void saveDraft(CommentContentTable comment) {
        // The lookup uses the comment's own type and ids. If a stored draft has the same text,
        // nothing is written; if it differs, it is replaced; if there is none, it is inserted.
        CommentContentTable old = commentDraftStore.findComment(comment.getUserId(), comment.getType(),
                comment.getArticleId(), comment.getCommentId());
        if (old != null) {
            if (!StringUtils.equals(old.getCommentText(), comment.getCommentText())) {
                commentDraftStore.replaceComment(comment);
            }
        } else {
            commentDraftStore.insertComment(comment);
        }
    }

    /** The comment was posted: its draft and images are dropped. */
    public void onCommentSuccess() {
        if (currentDraft != null) {
            // The id is normalized the same way as in loadDraft, so the draft deleted is the one
            // that was loaded.
            String commentId = StringUtils.isBlank(currentDraft.getCommentId()) ? "0" : currentDraft.getCommentId();
            if (commentDraftStore.findComment(userId, "article", currentDraft.getArticleId(), commentId) != null) {
                commentDraftStore.deleteComment(userId, currentDraft.getArticleId(), commentId);
            }
        }
        clearInput();
        // Runs on the UI thread when called from submit, after a post with code 0 and a comment
        // body.
        hideInputPanel();
    }

    /**
     * Posts the typed text (and the first picked image) on the draft's article (a reply to its
     * comment), off the main thread; anonymous users are sent to login with loginRequestCode first.
     */
    public void submit() {
        EmoticonTextEdit edit = textEdit();
        // Text is trimmed, so whitespace-only text with no images sends nothing.
        final String content = edit != null ? edit.getText().toString().trim() : "";
        if (content.length() == 0 && images.isEmpty()) {
            return;
        }
        final ZhiyueApplication app = ZhiyueApplication.getInstance();
        if (app.getZhiyueModel().isUserAnonymous()) {
            // The typed text stays in the field. After login, onInputRequestResult reopens the
            // input but does not send it again.
            VipLoginActivity.startForResult(activity, loginRequestCode);
            return;
        }
        // The draft, the image path and the author flag are copied before the thread starts, so
        // clearInput or setIsAuthor called meanwhile do not change this request.
        final CommentDraft draft = currentDraft != null ? currentDraft : defaultDraft;
        final String image = images.isEmpty() ? null : images.get(0).getPath();
        final boolean author = isAuthor;
        new Thread(() -> {
            ActionMessage message;
            try {
                message = app.getZhiyueApiClient().commentArticle(content, draft.getArticleId(), draft.getItemId(),
                        draft.getCommentId(), author, image, null, null, null, null, 0, null);
            } catch (Exception e) {
                // Any exception becomes code -1 with its message, so the UI step below always gets
                // a non-null result.
                message = new ActionMessage(-1, e.getMessage(), true);
            }
            final ActionMessage result = message;
            activity.runOnUiThread(() -> {
                ArticleComment comment = null;
                // Success needs code 0 and a comment body. Otherwise comment stays null, and the
                // input and stored draft are kept so the user can try again.
                if (result.getCode() == 0 && result.getCommentBvo() != null) {
                    comment = ArticleBuilder.transform(result.getCommentBvo());
                    onCommentSuccess();
                }
                // The callback runs after onCommentSuccess, so on success it sees an already
                // cleared and hidden input.
                if (commentControllerCallback != null) {
                    commentControllerCallback.onCommentPosted(result, comment);
                }
            });
        }).start();
    }

    /** Opens the full editor with what is typed now. */
    public void requestFurtherInput() {
        if (furtherInputListener != null) {
            EmoticonTextEdit edit = textEdit();
            // Unlike submit, the text is passed untrimmed, and the draft passed may be null if it
            // was set to null.
            furtherInputListener.onFurtherInput(currentDraft, edit != null ? edit.getText().toString() : "");
        }
    }

    /** The login asked for with loginRequestCode came back: the input opens again. */
    public void onInputRequestResult() {
        // The user id is refreshed whether or not the login succeeded; the input reopens only for
        // a user who is no longer anonymous.
        userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
        if (!ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()) {
            showInputPanel();
        }
    }

    /** Images picked (pickRequestCode) or taken (cameraRequestCode) for the comment. */
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result keeps the images already picked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == pickRequestCode || requestCode == cameraRequestCode) {
            // The list is expected under the "images" extra. A picked list replaces the earlier
            // one rather than adding to it, and anything that is not a List is ignored.
            Object list = data.getSerializableExtra("images");
            if (list instanceof List) {
                setImageList((List<ImageDraftImpl>) list);
                setImagesVisible(!images.isEmpty());
            }
        }
    }

    /**
     * This returns the live list, so a caller's changes alter what submit sends.
     */
    public List<ImageDraftImpl> getImageInfos() {
        return images;
    }

    public void setImageList(List<ImageDraftImpl> images) {
        // A null argument gives an empty list.
        this.images = images != null ? new ArrayList<>(images) : new ArrayList<>();
    }

    public void setImagesVisible(boolean visible) {
        if (imageHolder != null) {
            imageHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void insertEmoticon(Emoticon emoticon) {
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            EmotionInputFragment.insertEmoticon(edit, emoticon);
        }
    }

    public void onEmoticonBackspaceClicked(View v) {
        EmoticonTextEdit edit = textEdit();
        if (edit != null) {
            EmotionInputFragment.resetInput(edit);
        }
    }

    public void setReplyToId(String replyToId) {
        // The voice recorder gets the same target so that a voice comment answers the same comment
        // as the text.
        this.replyToId = replyToId;
        if (voiceRecorder != null) {
            voiceRecorder.setReplyToId(replyToId);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCommentControllerCallback(CommentControllerCallback callback) {
        this.commentControllerCallback = callback;
    }

    public void setFurtherInputListener(FurtherInputListener listener) {
        this.furtherInputListener = listener;
    }

    public void setDirectInputListener(DirectInputListener listener) {
        this.directInputListener = listener;
    }

    public void setEmoticonInputCallback(EmoticonInputHelper.EmoticonInputCallback callback) {
        this.emoticonInputCallback = callback;
    }
}
