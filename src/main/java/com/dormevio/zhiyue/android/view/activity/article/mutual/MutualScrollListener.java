/*
 * Attached by MutualController only in non-embedded mode; after every scroll it checks whether the
 * list can move further up and toggles divider_line in the controller's root view.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;

/**
 * 列表滚动到顶部时隐藏分隔线，否则显示
 */
class MutualScrollListener extends RecyclerView.OnScrollListener {
    final MutualController controller;

    MutualScrollListener(MutualController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is false only when the list rests at its top.
        if (!recyclerView.canScrollVertically(-1)) {
            controller.view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        } else {
            controller.view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        }

    }
}
