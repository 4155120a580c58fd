/*
 * Receives text entered in the link preview bar and shows a message confirm dialog titled with
 * that text, leaving the confirm action to a LinkInputListener built around this listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.LinkPreviewBar;

class TopicPromptListener implements LinkPreviewBar.TextInputListener {

    final SubjectPostActivity activity;

    TopicPromptListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInput(String title) {
        AlertDialogBuilder.showMessageConfirm(
                activity.getActivity(), title,
                new LinkInputListener(this),
                null);
    }

}
