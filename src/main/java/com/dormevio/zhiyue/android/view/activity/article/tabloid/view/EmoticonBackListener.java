/*
 * Back callback for the emoticon text editor on the article screen, holding that activity; onBack
 * takes no action when the editor reports a back event.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

class EmoticonBackListener implements EmoticonTextEdit.BackListener {

    final TabloidEarlyArticlesActivity activity;

    EmoticonBackListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
    }
}
