/*
 * Forwards a tag selection to the fragment, storing the index first because onTagSelected reads
 * tagIndex; the tag's id string is ignored.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagChangeListener implements NormalListTagView.OnTagChangeListener {

    final MessageTabFragment fragment;

    TagChangeListener(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagSelected(int index, String id) {
        fragment.tagIndex = index;
        fragment.onTagSelected();
    }
}
