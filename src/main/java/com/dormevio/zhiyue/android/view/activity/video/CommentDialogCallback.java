/*
 * Reacts to events from the comment list dialog by preparing the bottom comment input. A tapped
 * comment turns the input into a reply to that comment, and an empty list opens the input with the
 * keyboard shown. It reaches the screen's controller, recorder and panels through the opener that
 * created the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;

class CommentDialogCallback implements CommentAdapter.CommentListener {
  final CommentDialogOpener owner;

  CommentDialogCallback(CommentDialogOpener owner) {
    this.owner = owner;
  }

  @Override
  public void onCommentClick(ArticleComment articleComment) {
    String cmtId = articleComment.getId();

    String userName = articleComment.getUser().getName();
    // Names longer than 10 characters are cut to their first 10 plus "..", so a 12-character name
    // becomes 10 characters and two dots; a name of exactly 10 stays whole.
    if (userName.length() > 10)
      userName = userName.substring(0, 10) + "..";

    String hint = "回复 " + userName + "：";


    // The old input is cleared before the reply target is set. The same comment id goes to both
    // the voice recorder and the screen, so either kind of reply targets it.
    owner.activity.commentController.clearInput();
    owner.activity.voiceRecorder.setReplyToId(cmtId);
    owner.activity.replyToId = cmtId;
    CommentController.CommentDraft draft = new CommentController.CommentDraft(hint, owner.activity.articleBvo.getId(), cmtId,
        owner.activity.articleBvo.getItemId());

    owner.activity.commentController.setCurrentDraft(draft);
    owner.activity.commentController.loadDraft(draft);

    owner.activity.commentPanel.setVisibility(View.VISIBLE);
    owner.activity.footerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCommentsEmpty() {
    owner.activity.commentPanel.setVisibility(View.VISIBLE);
    owner.activity.footerView.setVisibility(View.VISIBLE);
    EditText editText = (EditText) owner.activity.footerView.findViewById(R.id.text);
    InputMethodManager inputMethodManager = (InputMethodManager)
        editText.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.toggleSoftInput(0,
        InputMethodManager.HIDE_NOT_ALWAYS);
    editText.requestFocus();
  }
}
