package com.dormevio.zhiyue.android.view.activity.admin;

/**
 * The clipboard link was taken: it becomes the post's link (asking first when text would be lost).
 */
class ClipboardPopupListener implements ClipboardPopup.OnLinkClickListener {
    final PostArticleActivity activity;
    final String url;

    ClipboardPopupListener(PostArticleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onLinkClick() {
        activity.clipboardUrl = url;
        activity.handleClipboardLink();
    }
}
