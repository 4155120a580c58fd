/*
 * Fills the post screen from an article loaded for editing. The article's text and title go into
 * pendingDraft, its text into the editor, and its image ids into the image adapter. A failed or
 * empty load only shows an error notice.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ItemLoader;

class ArticleEditCallback implements ItemLoader.ArticleEditCallbackBase {
    ArticleEditCallback(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void onBegin() {
    }

    @Override
    public void onArticleLoaded(Exception error, ArticleEditText article) {
        // Loading is turned off before the branch, so the spinner ends on failure as well as
        // success.
        activity.setLoading(false);
        if (error != null || article == null) {
            activity.notice(R.string.error_query_data_failed);
        } else {
            activity.pendingDraft.setPostText(article.getText());
            activity.pendingDraft.setTitle(article.getTitle());
            // Blank article text leaves the editor's current content as it is.
            if (StringUtils.hasContent(article.getText())) {
                activity.setText(article.getText());
            }

            // A null image list keeps the adapter's current images and skips the refresh.
            if (article.getImageIds() != null) {
                activity.imageAdapter.setList(article.getImageIds());
                activity.imageAdapter.refreshAdapter();
            }
        }
    }
}
