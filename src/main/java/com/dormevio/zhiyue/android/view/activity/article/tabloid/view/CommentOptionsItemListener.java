/*
 * Carries out the option picked from CommentOptionsClickListener's menu, using the Integer tag on
 * the tapped view. Reply sets an @-mention comment request on the talk page's input bar, and copy
 * places the comment text on the clipboard and toasts. Inform opens InformActivity for this
 * comment. Delete sends a DeleteCommentRequest answered by CommentDeleteResultHandler. The codes
 * come from the OptionItem numbers in the click listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

class CommentOptionsItemListener  implements OptionDialogHelper.NameClickCallback {

    /**
     * Also read by CommentDeleteResultHandler to reach the adapter and comment.
     */
    final CommentOptionsClickListener optionsClickListener;

    CommentOptionsItemListener(CommentOptionsClickListener optionsClickListener) {
        this.optionsClickListener = optionsClickListener;
    }

    final static int OPTION_REPLY = 1;
    final static int OPTION_COPY = 2;
    /**
     * Code 3 carries the report label in the menu; here it is named after the activity it opens.
     */
    final static int OPTION_INFORM = 3;
    final static int OPTION_DELETE = 4;

    @Override
    public void onActionSelected(View itemView) {
        // A null tag fails on unboxing in the switch; a code outside 1 to 4 matches no case and
        // nothing happens.
        Integer code = (Integer) itemView.getTag();
        switch (code) {
            case OPTION_REPLY:
                // Only the talk page has an input helper, so on other hosts reply does nothing.
                // The trailing false is passed through unchanged.
                if(optionsClickListener.adapter.activity instanceof TabloidCommentTalkActivity) {
                    ((TabloidCommentTalkActivity) optionsClickListener.adapter.activity).getInputHelper()
                        .setCommentRequest(InputBarController.CommentRequest.create("@" + this.optionsClickListener.comment.getUserName(),
                            optionsClickListener.adapter.articleId,
                            this.optionsClickListener.adapter.articleItemId,
                            this.optionsClickListener.comment.getId(),
                            false));
                }
                break;
            case OPTION_COPY:
                // CLIPBOARD_SERVICE is a static Context constant, read here through the activity
                // instance.
                ClipboardManager cbm = (ClipboardManager) optionsClickListener.adapter.activity.getSystemService(optionsClickListener.adapter.activity.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clipData = ClipData.newPlainText("TABLOID_ARTICLE_COMMENT_CONTENT", this.optionsClickListener.comment.getText());
                //把clip对象放在剪贴板中
                cbm.setPrimaryClip(clipData);
                Toast.makeText(optionsClickListener.adapter.activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case OPTION_INFORM:
                InformActivity.start(optionsClickListener.adapter.activity, optionsClickListener.comment.getId(), 2);

                break;
            case OPTION_DELETE:
                new DeleteCommentRequest(optionsClickListener.adapter.zhiyueModel, optionsClickListener.comment.getId()).execute(new CommentDeleteResultHandler(this));
                break;
        }
    }
}
