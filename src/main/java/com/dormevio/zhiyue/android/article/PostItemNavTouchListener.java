/*
 * Passes the raw screen Y of each touch event to the host activity: updateBottomOffset for
 * FixNavActivity, TopicMainActivity and TopicListActivity, and updateScrollOffset for
 * CorporateHomeActivity. A context of any other type is ignored.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

class PostItemNavTouchListener implements View.OnTouchListener {

		final PostItemHolder holder;
		final Context context;

		PostItemNavTouchListener(PostItemHolder holder, Context context) {
			this.holder = holder;
			this.context=context;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// getRawY is measured on the screen, not within the view, and the cast truncates it;
			// for example 812.6 becomes 812.
			int yOffset=(int)event.getRawY();
			if(context instanceof  FixNavActivity){
				((FixNavActivity)context).updateBottomOffset(yOffset);
			}else if(context instanceof TopicMainActivity){
				((TopicMainActivity)context).updateBottomOffset(yOffset);
			}else if(context instanceof TopicListActivity){
				((TopicListActivity)context).updateBottomOffset(yOffset);
			}else if(context instanceof CorporateHomeActivity){
				((CorporateHomeActivity)context).updateScrollOffset(yOffset);
			}
			// Returning false leaves the event unconsumed, so the view's normal touch handling
			// still runs.
			return false;
		}
	}
