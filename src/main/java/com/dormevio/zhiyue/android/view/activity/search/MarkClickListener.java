/*
 * Handles taps on the hot keyword tags in the wrap layout by logging the tag's position and text,
 * then starting a search with the tag text.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;

class MarkClickListener implements WrapLayout.OnMarkClickListener {

    final NewSearchActivity activity;

    MarkClickListener(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onMarkClick(int position, String text) {
        Logger.debug("NewSearchActivity", "wrap_hot clickMark  position : " + position + "    text : " + text);
        activity.startSearch(text);
    }

}
