package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

/**
 * Scrolls commentList by the second child's top, bringing that child to the list top. It does
 * nothing with fewer than two children.
 */
class ScrollTask implements Runnable {
    final CommentsLoadCallback holder;

    ScrollTask(CommentsLoadCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        if (this.holder.activity.commentList.getChildCount() > 1) {
            int offset = this.holder.activity.commentList.getChildAt(1).getTop();
            this.holder.activity.commentList.scrollBy(0, offset);
        }

    }
}
