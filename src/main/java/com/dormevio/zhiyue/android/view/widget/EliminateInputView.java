/*
 * Swallows a touch to close an open input bar. It looks up its hosting Activity once, in each
 * constructor. On every dispatched touch it checks whether that Activity is one of three known
 * screens whose input bar is showing.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

/**
 * 点击空白处隐藏键盘
 */
public class EliminateInputView extends RelativeLayout {

	/**
	 * When this is null, every instanceof check in dispatchTouchEvent is false and touches pass
	 * through unchanged.
	 */
	Activity activity;

	public EliminateInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = ActivityUtils.scanForActivity(context);
	}

	public EliminateInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = ActivityUtils.scanForActivity(context);
	}

	public EliminateInputView(Context context) {
		super(context);

		activity = ActivityUtils.scanForActivity(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The first screen type that matches and has its input showing gets the input hidden. That
		// touch is then consumed, so neither children nor later checks see it.
		if (activity instanceof FixNavActivity) {
			if (((FixNavActivity) activity).inputBar.isInputShowing()) {
				((FixNavActivity) activity).inputBar.hideInput();
				return true;
			}
		}
		if (activity instanceof TopicMainActivity) {
			if (((TopicMainActivity) activity).inputBar.isInputShowing()) {
				((TopicMainActivity) activity).inputBar.hideInput();
				return true;
			}
		}
		if (activity instanceof TopicListActivity) {
			if (((TopicListActivity) activity).inputBar.isInputShowing()) {
				((TopicListActivity) activity).inputBar.hideInput();
				return true;
			}
		}
		// Reached only when no input bar was showing, so the event is dispatched normally.
		return super.dispatchTouchEvent(ev);
	}

}
