/*
 * Text-only share tile. It replaces the inherited icon layout with a LinearLayout that holds one
 * centered label and ignores the size arguments. The label fills the parent width, is 58 dp high,
 * and uses 18 dp text.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

public class SimpleShareTarget extends ShareChannel{
	
	public SimpleShareTarget(Context context, int imageResId, String text, int imageWidth, int imageHeight, int imageMargin, int type) {
		super(context, imageResId, text, imageWidth, imageHeight, imageMargin, type);
	}

	@Override
	protected void layout(int imageWidth, int imageHeight, int imageMargin) {
		// Runs from the super constructor, where text and context are already set, so this
		// override may read only those fields.
		view = new LinearLayout(context);
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, DisplayUtils.dp2px(context, 58)));
		((LinearLayout)view).addView(textView);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		textView.setTextColor(context.getResources().getColor(R.color.iOS7_h0__district));
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public View getView() {
		return view;
	}
	
}
