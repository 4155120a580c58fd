/*
 * Mention-aware edit text that attaches a MentionSpan to each known user name, blocks its parent
 * from intercepting touches during a gesture, and keeps selections out of the range set by
 * setTopicPos.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

public class TopicEditText extends MentionEditText {

	int topicStart, topicEnd;

	private ViewGroup requestParent;

	public TopicEditText(Context context,AttributeSet attrs) {
		super(context,attrs);

		ViewUtils.setHideKeyboardOnCancel(this,context);

	}

	public void setTexts(CharSequence text, List<AtUser> atUsers) {
		// Empty text or an empty user list skips span work and sets the text as is.
		if (TextUtils.isEmpty(text) || atUsers == null || atUsers.size() == 0) {
			super.setText(text);
			return;
		}
		SpannableString ss = null;
		// Only a String or SpannableString can carry spans here; any other CharSequence is set
		// unchanged.
		if (text instanceof String) {
			ss = new SpannableString(text);
			Log.d("TopicEditText ss1:",""+ss);
		} else if (text instanceof SpannableString) {
			ss = (SpannableString)text;
			Log.d("TopicEditText ss2:",""+ss);
		}
		if (ss == null) {
			super.setText(text);
			Log.d("TopicEditText ss:", "null");
			return;
		}

		for (int i = 0; i < atUsers.size(); i++) {
			AtUser atUser = atUsers.get(i);
			Log.d("TopicEditText atUser:",""+atUser);
			if (atUser != null) {
				String id = atUser.getId();
				Log.d("TopicEditText id:",""+id);
				String name = atUser.getName();
				Log.d("TopicEditText name:",""+name);
				// indexOf finds only the first occurrence, so a name repeated in the text gets one
				// span. A null name would make indexOf throw NullPointerException.
				int index = text.toString().indexOf(name);
				Log.d("TopicEditText index:",""+index);
				if (index != -1){
						ss.setSpan( new MentionSpan(this, id),index, index+name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
					
			}
		}
		super.setText(ss);
		// The movement method is installed so the added spans can receive clicks.
		setMovementMethod(ClickableMovementMethod.getInstance());
		Log.d("TopicEditText setMovementMethod:","MentionLinkMovementMethod.getInstance()");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// DOWN and MOVE keep the parent from stealing the gesture, for example to scroll. UP and
		// CANCEL hand interception back.
		case MotionEvent.ACTION_DOWN: {
			if (requestParent != null) {
				requestParent.requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (requestParent != null) {
				requestParent.requestDisallowInterceptTouchEvent(true);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (requestParent != null) {
				requestParent.requestDisallowInterceptTouchEvent(false);
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void setRequestEventView(ViewGroup requestParent) {
		this.requestParent = requestParent;
	}


	//限制选择的范围
	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {

		// Only topicEnd is checked; topicStart is stored but not read here. With topicEnd 5, a
		// caret at 2 moves to the end of the text, and a selection from 2 to 8 becomes 5 to 8. The
		// setSelection call re-enters this method with an allowed start.
		if (selStart < topicEnd) {
			if (selStart == selEnd) {
				selStart = getText().toString().length();
				setSelection(selStart);
				selEnd = selStart;
			} else {
				selStart = topicEnd;
				setSelection(selStart, selEnd);
			}

		}

		super.onSelectionChanged(selStart, selEnd);
	}

	public void setTopicPos(int topicStart, int topicEnd) {
		this.topicStart = topicStart;
		this.topicEnd = topicEnd;
	}
}
