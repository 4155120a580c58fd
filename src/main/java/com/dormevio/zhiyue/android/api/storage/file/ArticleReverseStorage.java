/*
 * Stores one text per article in a file named "<articleId>_article_reverse", for example
 * "a1_article_reverse". Blank content is not saved, and loading with a blank article id returns
 * null without reading any file.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class ArticleReverseStorage extends TextStorage {

    public ArticleReverseStorage(RootDirProvider config) {
        super(config);
    }

    /**
     * Only the content is checked here, so a blank id still writes to a file whose name begins
     * with that id.
     */
    public void saveArticleReverse(String articleId, String reverse) throws IOException {
        if (StringUtils.isBlank(reverse)) {
            return;
        }
        writeText(reverse, getFileName(articleId));
    }

    public String loadArticleReverse(String articleId) throws IOException {
        if (StringUtils.isBlank(articleId)) {
            return null;
        }
        return readText(getFileName(articleId));
    }

    private String getFileName(String articleId) {
        return articleId + "_" + "article_reverse";
    }
}
