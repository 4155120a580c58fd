package com.wellatro.yac.ftvideoclip.videoedit.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.yac.ftvideoclip.videoedit.view.BaseBottomView;

/**
 * Swaps the edit screen's title and bottom bar for one bottom panel (trim, music or text) and
 * back.
 */
public class ViewOperator {

    private final RelativeLayout rootView;
    private final View titleView;
    private final View bottomBar;
    private final View videoEditView;
    private BaseBottomView bottomView;

    public ViewOperator(RelativeLayout rootView, View titleView, View bottomBar, View videoEditView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.bottomBar = bottomBar;
        this.videoEditView = videoEditView;
    }

    /**
     * Shows the panel at the bottom of the screen in place of the bottom bar; a panel already
     * shown is removed first.
     */
    public void showBottomView(BaseBottomView view) {
        if (view == null) {
            return;
        }
        if (bottomView != null && bottomView != view) {
            bottomView.removeSelf();
        }
        bottomView = view;
        if (view.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootView.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        bottomBar.setVisibility(View.INVISIBLE);
        view.addedToShow();
    }

    public void hideBottomView() {
        if (bottomView != null) {
            bottomView.removeSelf();
            bottomView = null;
        }
        titleView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        videoEditView.setTranslationY(0);
    }
}
