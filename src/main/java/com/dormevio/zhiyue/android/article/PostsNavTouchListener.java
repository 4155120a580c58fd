/*
 * Passes the raw screen Y of each touch to the host activity when the context is one of three
 * known screens, so that screen can update its bottom offset; any other context is ignored.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

class PostsNavTouchListener implements View.OnTouchListener {
  final PostsViewHolder presenter;
  final Context context;

  PostsNavTouchListener(PostsViewHolder presenter, Context context) {
    this.presenter = presenter;

    this.context = context;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int rawY = (int) event.getRawY();
    if ((context instanceof FixNavActivity)) {
      ((FixNavActivity) context).updateBottomOffset(rawY);
    } else if ((context instanceof TopicMainActivity)) {
      ((TopicMainActivity) context).updateBottomOffset(rawY);
    } else if ((context instanceof TopicListActivity)) {
      ((TopicListActivity) context).updateBottomOffset(rawY);
    }
    // Returning false leaves the touch unconsumed, so scrolling and clicks on the view still
    // happen.
    return false;
  }
}
