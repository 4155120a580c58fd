package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.LinkPreviewBar;

/**
 * A tap on the link bar resolves the link it was given again.
 */
class LinkBarListener implements LinkPreviewBar.TextInputListener {
    final PostArticleActivity activity;

    LinkBarListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInput(String text) {
        if (StringUtils.hasContent(text)) {
            activity.resolveLink(text);
        }
    }
}
