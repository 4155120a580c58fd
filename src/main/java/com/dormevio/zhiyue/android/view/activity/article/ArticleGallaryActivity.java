package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

/**
 * An article that opens as its images (ArticleJumper, return page 1): the images go to the image
 * viewer from the first one, and this entry closes.
 */
public class ArticleGallaryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardMetaAtom atom = ArticleJumper.getArticleAtom(getIntent());
        if (atom != null && atom.getArticle() != null) {
            ImgViewerActivityFactory.startWithArticle(this, atom.getArticle(), 0, ArticleJumper.getNeedShare(getIntent()));
        }
        finish();
    }
}
