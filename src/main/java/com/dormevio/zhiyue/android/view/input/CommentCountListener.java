/*
 * Keeps the count badge on the input view in step with the number of currently selected media
 * items reported by the image selector, and closes the media panel once that number drops to zero.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.ImageSelector;

class CommentCountListener implements ImageSelector.OnSelectionChangeListener {
    private final NativeInputViewController controller;
    private final NativeInputView inputView;

    CommentCountListener(NativeInputViewController controller, NativeInputView inputView) {
        this.controller = controller;
        this.inputView = inputView;
    }

    @Override
    public void onSelectionChanged(int all, int cur) {
        // A count of 3 shows "3" on the badge; a count of 0 hides the badge, closes the more panel
        // and deselects the album icon.
        if (cur > 0) {
            inputView.cueNumberButton.setText(cur + "");
            inputView.cueNumberButton.setVisibility(View.VISIBLE);
        } else {
            inputView.cueNumberButton.setVisibility(View.GONE);
            inputView.morePanel.setVisibility(View.GONE);
            inputView.albumIcon.setSelected(false);
        }
    }
}
