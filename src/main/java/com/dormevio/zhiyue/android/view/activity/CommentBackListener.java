/*
 * On the emoticon editor's back event, hides the keyboard for the R.id.text view, clears the input
 * bar, and then runs the activity's onBackPressed.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

class CommentBackListener implements EmoticonTextEdit.BackListener {
    final CommentActivity owner;

    CommentBackListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBack() {
        ViewUtils.hideOrShowKeyboard(owner
                .findViewById(R.id.text), owner.getActivity(), true);
        owner.inputBar.resetInput();
        owner.onBackPressed();
    }
}
