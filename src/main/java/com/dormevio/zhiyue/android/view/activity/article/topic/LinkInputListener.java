/*
 * Confirm handler for a link-input dialog. It reaches SubjectPostActivity through the
 * TopicPromptListener's activity field.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * 输入链接
 */
class LinkInputListener implements AlertDialogBuilder.ConfirmListener {

    LinkInputListener(TopicPromptListener promptListener) {
        this.promptListener = promptListener;
    }

    public void onConfirm(View view, String url) {
        // Empty input is silently ignored, and a non-empty value failing the HTTP URL check shows
        // a notice. Unlike LinkSubmitListener, it resolves without calling enterLinkMode first.
        if (StringUtils.hasContent(url))
            if (StringUtils.isHttpUrl(url)) {
                this.promptListener.activity.resolveLink(url);
            } else
                this.promptListener.activity.notice("链接不符合规则，请重新输入");
    }

    final TopicPromptListener promptListener;
}
