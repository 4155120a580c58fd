package com.dormevio.zhiyue.android.view.activity.video;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pauses the voices of comment rows scrolled off screen, on every scroll callback.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
  final CommentAdapter owner;

  ScrollListener(CommentAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // RecyclerView also calls this with zero deltas after layout changes.
    owner.pauseInvisibleVoices();
  }
}
