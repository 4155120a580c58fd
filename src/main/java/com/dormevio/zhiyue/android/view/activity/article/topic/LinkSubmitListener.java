/*
 * Confirm handler for the link dialog. For a valid HTTP URL it first switches SubjectPostActivity
 * into link mode and then starts resolving the URL.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * 链接提交：校验通过后进入链接模式，然后去进行解析
 */
class LinkSubmitListener implements AlertDialogBuilder.ConfirmListener {

    LinkSubmitListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    public void onConfirm(View view, String url) {
        // Empty input does nothing. Invalid input shows a notice and leaves the mode unchanged,
        // because enterLinkMode runs only after the check passes.
        if (StringUtils.hasContent(url))
            if (StringUtils.isHttpUrl(url)) {
                this.activity.enterLinkMode();
                this.activity.resolveLink(url);
            } else
                this.activity.notice("链接不符合规则，请重新输入");
    }

    final SubjectPostActivity activity;


}
