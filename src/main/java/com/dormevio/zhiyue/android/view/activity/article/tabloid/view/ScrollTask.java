package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

/**
 * Scrolls the comment list (recyclerView) by the second child's top, bringing that child to the list top. It does
 * nothing with fewer than two children.
 */
class ScrollTask implements Runnable {
    final CommentsLoadCallback holder;

    ScrollTask(CommentsLoadCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        if (this.holder.activity.recyclerView.getChildCount() > 1) {
            int offset = this.holder.activity.recyclerView.getChildAt(1).getTop();
            this.holder.activity.recyclerView.scrollBy(0, offset);
        }

    }
}
