/*
 * Touch listener that sends the touch's screen-relative Y to the activity behind the holder's
 * context, so that activity can update its bottom offset. It never consumes the event.
 */
package com.dormevio.zhiyue.android.article;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

class ActivityNavTouchListener implements View.OnTouchListener {
   final SubjectArticleViewHolder owner;

   ActivityNavTouchListener(SubjectArticleViewHolder owner) {
      this.owner = owner;
   }

   public boolean onTouch(View view, MotionEvent motionEvent) {
      // getRawY is measured against the screen, not the touched view, so values from different
      // rows can be compared. The int cast drops the fraction.
      int rawY = (int)motionEvent.getRawY();
      if(this.owner.context instanceof FixNavActivity) {
         ((FixNavActivity)this.owner.context).updateBottomOffset(rawY);
      } else if(this.owner.context instanceof TopicMainActivity) {
         ((TopicMainActivity)this.owner.context).updateBottomOffset(rawY);
      } else if(this.owner.context instanceof TopicListActivity) {
         ((TopicListActivity)this.owner.context).updateBottomOffset(rawY);
      }

      // Returning false lets the touch go on to the view's own click and scroll handling.
      return false;
   }
}
