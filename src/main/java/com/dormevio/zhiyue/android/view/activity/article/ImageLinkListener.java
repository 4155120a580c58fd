package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;

/**
 * A link tapped in the question's body opens in the app's browser.
 */
class ImageLinkListener implements ArticleContentView.ImageLinkCallback {
    final ArticleQuestionAnswersActivity activity;

    ImageLinkListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLinkClicked(String url) {
        InternalBrowserFactory.openWithTitle(activity, url, "");
    }
}
