/*
 * Displays text with each listed @user turned into a MentionSpan, and clicks are handled by a
 * clickable movement method. A touch resets clickConsumed. When it has been set by the time
 * performClick() runs, the view's own click is skipped.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;

import java.util.List;

public class MentionTextView extends TextView {

	int highlightColor = 0xFF1283FF;

	public MentionTextView(Context context) {
		super(context);
	}

	public MentionTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MentionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 对带有@符号的字串进行处理，为@用户设置span。
	 */
	public void setText(CharSequence csTxt, List<AtUser> list) {
		if (TextUtils.isEmpty(csTxt) || list == null || list.size() == 0) {
			super.setText(csTxt);
			return;
		}
		SpannableString wordSpan = null;
		// A SpannableString argument gets the spans added to that same object. Any other
		// CharSequence type is shown without spans.
		if (csTxt instanceof String) {
			wordSpan = new SpannableString(csTxt);
		} else if (csTxt instanceof SpannableString) {
			wordSpan = (SpannableString) csTxt;
		}
		if (wordSpan == null) {// 既不是String又不是SpannableString时直接显示
			super.setText(csTxt);
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			AtUser atUser = list.get(i);
			if (atUser == null)
				continue;
			String value = atUser.getId();
			String name = atUser.getName();
			// Only the first "@name " occurrence per user is linked. The span covers "@name" but
			// not the trailing space.
			int start = csTxt.toString().indexOf("@" + name + " ");
			if (start == -1) {
				continue;
			}
			wordSpan.setSpan(new MentionSpan(this, value), start, start
					+ ("@" + name).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		super.setText(wordSpan);
		// Needed so taps on the spans reach them; it is set only when spans were applied.
		setMovementMethod(ClickableMovementMethod.getInstance());
	}

	/**
	 * Cleared at the start of every touch. When set during that touch, performClick() reports
	 * handled without running the normal click.
	 */
	public boolean clickConsumed;

	@Override
	public boolean performClick() {
		if (clickConsumed) {
			return true;
		}
		return super.performClick();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		clickConsumed = false;
		return super.onTouchEvent(event);
	}

}
