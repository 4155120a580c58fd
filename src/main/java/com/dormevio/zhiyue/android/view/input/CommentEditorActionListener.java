/*
 * Sends a text comment when the user presses the keyboard's send or done action in the comment
 * field of the NativeInputViewController it holds. The host supplies the login check, the current
 * user, the comment target ids and the area id. onEditorAction checks these in order: login, then
 * user restriction, then action id, then content. Only then does it build a TextCommentDraft and
 * pass it to DraftUploadService.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

/**
 * Editor action listener that handles comment sending.
 */
class CommentEditorActionListener implements TextView.OnEditorActionListener {

    final NativeInputViewController host;

    CommentEditorActionListener(NativeInputViewController host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the action. A restricted user also gets true, so the key is
        // consumed and nothing is sent. A failed login, another action id or empty text returns
        // false.
        if (host.ensureLoggedIn()) {
            if (ShareDialogHelper.isUserRestricted(host.zhiyueModel.getUser(), host.activity)) {
                return true;
            }

            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                String content = v.getText().toString();
                if (StringUtils.hasContent(content)) {
                    TextCommentDraft draft = new TextCommentDraft(System.currentTimeMillis(),
                            host.commentTarget.articleId,
                            host.commentTarget.articleItemId, host.commentTarget.commentId, content, false,
                            0);
                    draft.setAreaId(host.areaId);
                    DraftUploadService.uploadDraft(host.activity, draft, false);
                    return true;
                }

                ToastUtils.showToast(host.activity, "评论内容不能为空");
            }
        }
        return false;
    }
}
