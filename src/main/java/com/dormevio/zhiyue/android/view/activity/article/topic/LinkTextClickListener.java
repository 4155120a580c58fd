/*
 * Forwards a clipboard-popup link click to the activity's confirmLinkUrl, using the URL captured
 * at construction.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.activity.admin.ClipboardPopup;

class LinkTextClickListener implements ClipboardPopup.OnLinkClickListener {

    LinkTextClickListener(SubjectPostActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onLinkClick() {
        this.activity.confirmLinkUrl(url);
    }

    final SubjectPostActivity activity;
    final String url;
}
