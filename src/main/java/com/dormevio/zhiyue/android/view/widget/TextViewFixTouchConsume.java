/*
 * TextView whose onTouchEvent can report a touch as handled only when a ClickableSpan was hit,
 * letting other touches fall through to parents. The nested LinkMovement movement method handles
 * link hits: on a hit it selects or clicks the span and sets the widget's clickConsumed flag,
 * which onTouchEvent reads after the superclass call. The view also never reports focus and never
 * handles long clicks.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView that, when consumeTouch is set, reports a touch as handled only if a link span was hit.
 */
public class TextViewFixTouchConsume extends TextView {
	boolean consumeTouch = true;
	
	public TextViewFixTouchConsume(Context context) {
		super(context);
	}
	
	public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean hasFocus() {
		return false;
	}
	
	@Override
	public boolean performLongClick() {
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// clickConsumed is reset before each event, so only a span hit during this event can make
		// it true.
		clickConsumed = false;
		boolean result = super.onTouchEvent(event);
		// When consumeTouch is set, the superclass result is ignored and the flag alone decides
		// consumption.
		return consumeTouch ? clickConsumed : result;
	}

	public void setTextViewHTML(String html)  
	{  
	   Spanned sequence = Html.fromHtml(html);  
	   SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);  
	   setText(strBuilder);  
	}  

	boolean clickConsumed;
	public static class LinkMovement extends LinkMovementMethod {
		static LinkMovement instance;
		
		/**
		 * One shared instance is created lazily on first call.
		 */
		public static LinkMovement getInstance() {
			if (instance == null)
				instance = new LinkMovement();
			return instance;
		}
		
		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();
			
			// Events other than UP and DOWN, such as MOVE, go straight to Touch for scrolling,
			// without a link lookup.
			if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)
				return Touch.onTouchEvent(widget, buffer, event);
			
			int x = (int) event.getX();
			int y = (int) event.getY();
			
			// These steps convert view coordinates into layout coordinates. They subtract padding
			// and add scroll offset, so hits stay correct in a scrolled text.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			
			x += widget.getScrollX();
			y += widget.getScrollY();
			
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			
			ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
			// With no span under the touch, the selection is cleared and false returned, leaving
			// clickConsumed false.
			if (links.length == 0) {
				Selection.removeSelection(buffer);
				Touch.onTouchEvent(widget, buffer, event);
				return false;
			}
			// DOWN only highlights the first span found; the click itself fires on UP.
			if (action == MotionEvent.ACTION_UP) {
				links[0].onClick(widget);
			} else if (action == MotionEvent.ACTION_DOWN) {
				Selection.setSelection(buffer,  buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
			}
			if (widget instanceof TextViewFixTouchConsume) {
				((TextViewFixTouchConsume) widget).clickConsumed = true;
				
			}
			return true;
		}
		
	}
}
