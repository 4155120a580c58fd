/*
 * Back listener for the emoticon text edit whose onBack does nothing, so back events from that
 * editor are ignored here.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

class TabloidBackListener implements EmoticonTextEdit.BackListener {
    final TabloidListActivity activity;

    TabloidBackListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onBack() {
    }
}
