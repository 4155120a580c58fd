/*
 * Acts as a BadgeManager target. Any positive count shows the avatar pile and reloads its visitor
 * icons, and a count of zero or below hides it; the badge type is ignored.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AvatarPileUpView;

/**
 * Shows the avatars of the recent visitors while there are any.
 */
public class AvatarPileCounter implements BadgeManager.Counter {
    private final AvatarPileUpView avatarPileView;

    public AvatarPileCounter(AvatarPileUpView avatarPileView) {
        this.avatarPileView = avatarPileView;
    }

    @Override
    public void showCount(int type, int count) {
        if (count > 0) {
            avatarPileView.setVisibility(View.VISIBLE);
            // The icons are reloaded on each positive count, not only when the pile first appears.
            avatarPileView.loadViewMeIcons();
        } else {
            avatarPileView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getView() {
        // BadgeManager compares this view to replace a re-added target and to drop targets whose
        // screen is destroyed.
        return avatarPileView;
    }
}
