/*
 * Touch listener that passes the screen-relative Y of each touch to the hosting activity.
 * FixNavActivity, TopicMainActivity and TopicListActivity get updateBottomOffset, and
 * CorporateHomeActivity gets updateScrollOffset. It never consumes the event.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

class NavTouchListener implements View.OnTouchListener {
   final ArticleItemHolder holder;
   final Context context;

   /**
    * The context is passed in directly instead of being read from the holder, and its runtime type
    * decides which activity method is called.
    */
   NavTouchListener(ArticleItemHolder holder, Context context) {
      this.holder = holder;
      this.context = context;
   }

   public boolean onTouch(View view, MotionEvent motionEvent) {
      int rawY = (int)motionEvent.getRawY();
      if(this.context instanceof FixNavActivity) {
         ((FixNavActivity)this.context).updateBottomOffset(rawY);
      } else if(this.context instanceof TopicMainActivity) {
         ((TopicMainActivity)this.context).updateBottomOffset(rawY);
      } else if(this.context instanceof TopicListActivity) {
         ((TopicListActivity)this.context).updateBottomOffset(rawY);
      } else if(this.context instanceof CorporateHomeActivity) {
         ((CorporateHomeActivity)this.context).updateScrollOffset(rawY);
      }

      // Returning false leaves the event to the view's normal handling.
      return false;
   }
}
