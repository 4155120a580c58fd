/*
 * Abstract activity base that builds a comment footer below a video, with text input, an emoticon
 * panel and voice recording, and keeps any unsent text as a draft. setupFooter must run before the
 * keyboard, collapse and reset methods, because it sets footerContainer, keyboardView, commentEdit
 * and commentController. It creates a VoiceCommentRecorder and a CommentController tied to the
 * article id and attaches the listener objects. Text in R.id.text is saved through
 * CommentController.saveDraft when state is saved or restored and when the activity finishes,
 * keyed by user id, "article", the article id and replyToId. Request codes 11, 21 and 22 given to
 * the controller return through onActivityResult.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentCallbacks;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;
import com.dormevio.zhiyue.android.view.activity.article.commentview.VoiceCommentRecorder;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController.CommentDraft;
import com.dormevio.zhiyue.android.view.widget.MentionEditText;

/**
 * 带键盘操作的视频comment基类
 */
public abstract class VideoCommentActivity extends ZhiyueSlideActivity implements EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback, ArticleCommentCallbacks.CommentActionListener {

    View keyboardView;

    EmoticonTextEdit commentEdit;

    ZhiyueModel zhiyueModel;

    VoiceCommentRecorder voiceRecorder;

    /**
     * "0" marks a top-level comment rather than a reply; collapseCommentInput compares against it,
     * and resetComment restores it.
     */
    String replyToId = "0";

    public CommentController commentController;

    ViewGroup footerContainer;
    private MixFeedItemBvo mixFeedItemBvo;
    private Article article;

    /**
     * Recycled in onPause so audio resources are let go whenever the activity leaves the
     * foreground.
     */
    public AudioPlayer resourceRecycler = new AudioPlayer();

    boolean deleted = false;
    /**
     * Written into the saved state bundle under "bundle_commented".
     */
    boolean commented = false;

    /**
     * The footer layout is inflated once and reused by later setupFooter calls.
     */
    private View view;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public void setupFooter(ViewGroup footerContainer, MixFeedItemBvo mixFeedItemBvo, final Article article, String entry, final CommentCallback callback) {
        this.footerContainer = footerContainer;
        this.mixFeedItemBvo = mixFeedItemBvo;
        this.article = article;
        // Clearing the container first detaches the cached view if it is already there, since
        // adding a view that still has a parent throws.
        footerContainer.removeAllViews();
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.article_forum_footer_normal, null);
        }
        footerContainer.addView(view);
        ((EditText) footerContainer.findViewById(R.id.text)).setText("");
        this.keyboardView = footerContainer.findViewById(R.id.false_comment_keyboard);
        this.commentEdit = (EmoticonTextEdit) footerContainer.findViewById(R.id.false_text);
        // The keyboard area starts hidden, and openCommentInput shows it.
        keyboardView.setVisibility(View.GONE);

        RelativeLayout layStartRecord = (RelativeLayout) footerContainer.findViewById(R.id.lay_start_record);
        RelativeLayout layCancelRecord = (RelativeLayout) footerContainer.findViewById(R.id.lay_cancel_record);
        // Looked up in the whole activity layout, not inside the footer container.
        View voicePostbg = findViewById(R.id.voice_post_bg);

        // 创建语音评论的录音控制器
        voiceRecorder = new VoiceCommentRecorder(footerContainer, "",
                layStartRecord, layCancelRecord, voicePostbg,
                new VoiceCommentListener(this), zhiyueModel.getUserId(), article.getId(), "0",
                "article");

        // 创建评论控制器
        commentController = new CommentController(this, voiceRecorder,
                11, false,
                new CommentDraft("", article.getId(), null, article.getItemId()),
                21,
                22, null);
        // An area id is set only when both the feed item and its area description exist.
        if (mixFeedItemBvo != null && mixFeedItemBvo.getAreaDesc() != null) {
            String areaId = mixFeedItemBvo.getAreaDesc().getAreaId();
            commentController.setAreaId(areaId);
        }
        commentController.setEntry(entry);

        // 绑定评论输入监听
        bindCommentListeners();

        // The submit callback is attached last, after the input is bound.
        commentController.setCommentControllerCallback(new CommentSubmitListener(this, callback));
    }

    /**
     * Needs setupFooter to have run, since keyboardView and commentController are null before
     * that.
     */
    protected void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        ViewUtils.hideOrShowKeyboard(keyboardView, this.getActivity(), true);
        commentController.hideInputPanel();
    }

    /**
     * 收起评论输入
     */
    final void collapseCommentInput() {
        hideKeyboard();
        // Only a top-level comment copies the text from R.id.text into commentEdit, so the
        // collapsed footer shows it; whitespace-only text clears commentEdit and shows the reply
        // hint instead. Replies leave commentEdit unchanged.
        if (StringUtils.equals(replyToId, "0")) {
            String comment = ((EmoticonTextEdit) this.findViewById(R.id.text)).getText().toString();
            if (StringUtils.hasContent(comment.trim())) {
                commentEdit.setText(comment);
            } else {
                commentEdit.setText("");
                commentEdit.setHint(getString(R.string.hint_reply_owner));
            }
        }
        footerContainer.setVisibility(View.GONE);
    }

    private void bindCommentListeners() {
        // The emoticon callback is set before setupInput, so the input is set up with it in place.
        commentController.setEmoticonInputCallback(new CommentEmoticonListener(this));
        commentController.setupInput();

        commentEdit.setOnClickListener(new CommentEditClickListener(this));
    }

    protected void resetComment() {
        hideKeyboard();

        // Returns to text mode and clears the reply target in both the controller and the field,
        // so later drafts are filed as top-level comments.
        if (!commentController.isTextMode()) {
            commentController.switchToTextMode();
        }

        commentController.setReplyToId("0");
        replyToId = "0";

        commentController.restoreInputState(commentController.getInputState());
    }


    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        commentController.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        commentController.onEmoticonBackspaceClicked(v);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean open, int keyboardHeight, int windowBottom) {
        // Only a closing keyboard is acted on; an opening one is ignored.
        if (!open) {
            onKeyboardClosed();
        }
    }

    /** Opens the footer input for a top-level comment or the reply set up before. */
    final void openCommentInput() {
        footerContainer.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
        commentController.showInputPanel();
    }

    @Override
    public void onKeyboardClosed() {
        // Collapses only when keyboardView has already been hidden, for example by hideKeyboard;
        // while it stays visible, closing the soft keyboard leaves the footer open.
        if (keyboardView.getVisibility() == View.GONE) {
            collapseCommentInput();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard before releasing audio, so neither outlives the paused screen.
        ViewUtils.hideOrShowKeyboard(findViewById(R.id.text), this, true);
        if (resourceRecycler != null) {
            resourceRecycler.recycle();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any exception stops the remaining writes and is swallowed, so saving state never throws
        // from here.
        try {
            outState.putString("bundle_comment_state", ((EditText) this.findViewById(R.id.text)).getText().toString());
            outState.putBoolean("bundle_commented", commented);

            // Images are written as JSON only when the list is non-empty.
            if (commentController != null && commentController.getImageInfos() != null && commentController.getImageInfos().size() > 0) {
                outState.putString("bundle_comment_images", JsonWriter.toJson(commentController.getImageInfos()));
            }

            CommentDraft commentDraft = commentController.getCurrentDraft();
            // The comment id and reserved text are saved only when the current draft carries a
            // comment id.
            if (commentDraft != null && StringUtils.hasContent(commentDraft.getCommentId())) {
                outState.putString("bundle_comment_id", commentDraft.getCommentId());
                outState.putString("bundle_comment_reseved_text", commentDraft.getReservedText());
            }

            String comment = ((TextView) this.findViewById(R.id.text)).getText().toString();
            // Whitespace-only text is not saved as a draft.
            if (StringUtils.hasContent(comment.trim())) {
                commentController.setReplyToId(replyToId);
                commentController.setUserId(zhiyueModel.getUserId());
                commentController.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToId, comment, System.currentTimeMillis() + "", ((MentionEditText) findViewById(R.id.text)).getAtUsers()));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after super has restored the view state, so it reads the restored text and saves it
        // as a draft again rather than reading the bundle keys.
        String comment = ((TextView) this.findViewById(R.id.text)).getText().toString();
        if (StringUtils.hasContent(comment.trim())) {
            commentController.setReplyToId(replyToId);
            commentController.setUserId(zhiyueModel.getUserId());
            commentController.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToId, comment, System.currentTimeMillis() + "", ((MentionEditText) findViewById(R.id.text)).getAtUsers()));
        }
    }

    @Override
    public void finish() {
        ViewUtils.hideOrShowKeyboard(findViewById(R.id.text), getActivity(), true);

        // Guarded because finish can run before R.id.text is present in the layout.
        String comment = (findViewById(R.id.text) != null) ? ((TextView) this.findViewById(R.id.text)).getText().toString() : "";

        // A null controller, as before setupFooter, means no draft is saved.
        if (StringUtils.hasContent(comment.trim()) && commentController != null) {
            commentController.setReplyToId(replyToId);
            commentController.setUserId(zhiyueModel.getUserId());
            commentController.saveDraft(new CommentContentTable(zhiyueModel.getUserId(), "article", article.getId(), replyToId, comment, System.currentTimeMillis() + "", ((MentionEditText) findViewById(R.id.text)).getAtUsers()));
        }
        // The draft is written before super.finish closes the activity.
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 11 goes to onInputRequestResult. For 21 and 22, a cancel with no images attached
        // calls discardComment, while a cancel with, say, two images already attached is still
        // forwarded so they are kept.
        switch (requestCode) {
            case 11:
                commentController.onInputRequestResult();
                break;

            case 22:
            case 21:
                if (resultCode == RESULT_CANCELED && (commentController.getImageInfos() == null || commentController.getImageInfos().size() == 0)) {
                    discardComment();
                } else {
                    commentController.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Empty here; subclasses can override it to react when an image request is cancelled with no
     * images.
     */
    public void discardComment() {
    }

    interface CommentCallback {
        /**
         * Handed to CommentSubmitListener in setupFooter, which reports the result of a comment
         * submission through it.
         */
        void onCommentResult(ArticleComment comment, boolean needScroll);
    }

}
